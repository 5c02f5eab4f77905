/*
 * A text send whose sort key and row type follow its sending state. By default it takes the
 * current time, a request id derived from that time, and state WAITING.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.util.Utils

/** A text message the user is sending. */
class SendTextItem(
    chatId: String?,
    page: String?,
    val text: String,
    createdAt: Long = System.currentTimeMillis(),
    requestId: String = Utils.generateRequestId(createdAt),
    sendingState: SendingState = SendingState.WAITING,
) : SendItem(chatId, page, createdAt, requestId, sendingState) {

    override val contentType: ContentType
        get() = ContentType.TEXT

    /** Failed texts sort just below the ones still being sent. */
    override val primaryKey: Long
        get() = if (state == SendingState.FAIL) Long.MAX_VALUE - 1 else createdAt

    override val type: MessageType
        get() = if (state == SendingState.FAIL) MessageType.FAILED_TEXT else MessageType.SENDING_TEXT

    /**
     * A retry gets a new creation time, a new request id and state WAITING, so it sorts as a fresh
     * send.
     */
    override fun recreate(): SendItem = SendTextItem(chatId, page, text)

    /**
     * Keeps the creation time and request id, so the row keeps its sort position and key while
     * only its state changes.
     */
    override fun recreateWithSendingStateOf(newState: SendingState): SendItem =
        SendTextItem(chatId, page, text, createdAt, requestId, newState)
}
