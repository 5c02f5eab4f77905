package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/** A manager of the channel who answers chats. */
data class Manager(
    override val id: String = "",
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val displayAsChannel: Boolean = false,
) : Entity, ProfileEntity
