/*
 * Implemented by the chat screen, which sends text through its presenter and ignores attachments.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view

/** The chat text input's buttons: attach a file, send the typed text. */
interface ChatTextInputActionListener {
    fun onAttachmentButtonClick()

    fun onSendClick(text: String)
}
