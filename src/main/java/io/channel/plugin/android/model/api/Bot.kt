package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity

/** A bot of the channel that writes messages in chats. */
data class Bot(
    override val id: String = "",
    val name: String? = null,
    val avatarUrl: String? = null,
) : Entity
