/*
 * Wraps a server message as a chat row, keyed by its creation time and id.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.model.rest.Message

/** A message the server has, shown as the user's own (GUEST) or as a manager's or bot's (HOST). */
data class ChatMessageItem(val message: Message) : MessageItem {
    /**
     * The creation time orders server messages among the other rows.
     */
    override val primaryKey: Long
        get() = message.createdAt
    override val secondaryKey: String
        get() = message.id
    override val type: MessageType
        get() = if (message.personType == "user") MessageType.GUEST else MessageType.HOST
}
