/*
 * Team record with its name, manager IDs and channel operation ID.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity

import io.channel.plugin.android.model.entity.Entity

/**
 * id and updatedAt are overrides that satisfy the Entity and UpdatableEntity contracts.
 */
data class Team(
    override val id: String,
    val name: String,
    val managerIds: List<String>,
    val channelOperationId: String,
    override val updatedAt: Long
) : Entity, UpdatableEntity
