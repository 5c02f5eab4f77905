/*
 * Holds what every outgoing message shares: target chat, page, creation time, request id and
 * sending state. Subclasses choose the content type, sort key and row type, and build new items
 * for retries or state changes.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.enumerate.SendingState

/**
 * A message the user is sending: shown at the end of the chat until the server answers, and kept
 * with state FAIL when sending fails so it can be sent again. The request id tells the server's
 * copy of the message apart from other sends.
 */
abstract class SendItem(
    val chatId: String?,
    val page: String?,
    val createdAt: Long,
    val requestId: String,
    sendingState: SendingState,
) : MessageItem {

    /**
     * Settable only inside this class and never reassigned there, so a state change means a new
     * item from recreateWithSendingStateOf.
     */
    var state: SendingState = sendingState
        private set

    abstract val contentType: ContentType

    /**
     * Keying rows by request id keeps apart two sends made in the same millisecond.
     */
    override val secondaryKey: String
        get() = requestId

    /** A new item to send again, with a fresh request id. */
    abstract fun recreate(): SendItem

    /** The same item with another sending state. */
    abstract fun recreateWithSendingStateOf(newState: SendingState): SendItem

    /** Whether the chat shows the message while it is being sent. */
    open fun shouldShowTempMessage(): Boolean = true
}
