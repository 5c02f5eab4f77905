/*
 * Names what a chat screen opens; a user chat is the only kind.
 */
package com.dordavel.channel.plugin.android.activity.common.chat

/** What a chat screen opens: a user chat (by its id). */
enum class ChatContentType {
    USER_CHAT,
}
