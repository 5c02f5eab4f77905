package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity

/** A manager of the channel who answers chats. */
data class Manager(
    override val id: String = "",
    val name: String? = null,
    val avatarUrl: String? = null,
) : Entity
