/*
 * Passes a handling button's tap from its row holder to the chat presenter.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder

/** Told which of the chat's handling buttons the user tapped (its id and name). */
interface OnHandlingButtonActionListener {
    fun onHandlingButtonClick(id: String, name: String)
}
