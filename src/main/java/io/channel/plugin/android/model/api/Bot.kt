package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/** A bot of the channel that writes messages in chats. */
data class Bot(
    override val id: String = "",
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val isAi: Boolean = false,
) : Entity, ProfileEntity
