/*
 * Two callbacks for a chat row, tap and long press, each given only the chat's id.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.listener

/** A chat row of the chats tab was tapped (open it) or long-pressed (offer to leave it). */
internal interface OnChatItemClickListener {
    fun onClick(chatId: String)

    fun onLongClick(chatId: String)
}
