package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.api.Handling
import io.channel.plugin.android.model.entity.Entity

/** A chat of the booted user: its unread count and last message. */
data class UserChat(
    override val id: String = "",
    val state: String? = null,
    val assigneeId: String? = null,
    val teamId: String? = null,
    val handlingType: String? = null,
    val frontMessageId: String? = null,
    val unread: Int = 0,
    val lastMessage: Message? = null,
    val updatedAt: Long = lastMessage?.createdAt ?: 0,
) : Entity {
    /** Who handles the chat (its type and bot), as the server sends it; the chat header shows it. */
    internal var handling: Handling? = null
}
