/*
 * Represents an outgoing message of picked files, reading the count and first-file details once at
 * construction. Its key and message type switch between failed and sending forms by the inherited
 * state, and the recreate methods copy it for a new send or a state change.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import android.net.Uri

import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import com.dordavel.channel.plugin.android.util.Utils

class SendFilesItem internal constructor(
    chatId: String?,
    page: String?,
    val files: List<FileItem>,
    createdAt: Long = System.currentTimeMillis(),
    requestId: String = Utils.generateRequestId(createdAt),
    sendingState: SendingState = SendingState.WAITING
) : SendItem(chatId, page, createdAt, requestId, sendingState) {

    override val contentType: ContentType
        get() = ContentType.FILE
    val filesCount: Int = files.size

    // TODO 다른 케이스 처리(uri가 유효하지 않을 때) 고려 필요
    val firstFileUri: Uri = files.firstOrNull()?.uri ?: Uri.EMPTY
    val firstFileName: String = files.firstOrNull()?.name ?: ""

    /**
     * With an empty list filesCount is 0, so this returns true while hasSingleFile returns false.
     */
    fun hasMultipleFiles(): Boolean = !hasSingleFile()
    fun hasSingleFile(): Boolean = filesCount == 1
    /**
     * Returns -1 when no name matches; with duplicate names the first index wins.
     */
    fun getIndexOfFileName(fileName: String): Int = files.indexOfFirst { it.name == fileName }

    override val primaryKey: Long
        get() = if (state == SendingState.FAIL) {
            Long.MAX_VALUE - 2
        } else {
            Long.MAX_VALUE
        }
    override val type: MessageType
        get() = if (state == SendingState.FAIL) {
            MessageType.FAILED_FILE
        } else {
            MessageType.SENDING_FILE
        }

    /**
     * createdAt and requestId come from the defaults, so the copy counts as a new send;
     * recreateWithSendingStateOf keeps both.
     */
    override fun recreate(): SendItem {
        return SendFilesItem(chatId, page, files, sendingState = SendingState.WAITING)
    }

    override fun recreateWithSendingStateOf(newState: SendingState): SendItem {
        return SendFilesItem(
            chatId,
            page,
            files,
            createdAt.toLong(),
            requestId,
            newState
        )
    }

    override fun shouldShowTempMessage(): Boolean = false
}
