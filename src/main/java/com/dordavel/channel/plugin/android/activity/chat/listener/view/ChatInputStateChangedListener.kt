/*
 * Lets the chat screen feed each text change to its presenter.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view

/** Told the chat input's text after every change. */
interface ChatInputStateChangedListener {
    fun onChatInputStateChanged(text: String?)
}
