/*
 * The chat screen confirms the change through its presenter on true, and opens the language
 * selector on false.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder

/**
 * Told a tap on a language change note: its action (isConfirm: change to the proposed language) or
 * the proposed language's name (to pick another).
 */
interface OnMessageLanguageChangeActionListener {
    fun onLanguageChangeClick(isConfirm: Boolean)
}
