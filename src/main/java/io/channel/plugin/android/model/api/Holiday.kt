/*
 * One holiday date tied to a channel id, keyed as an Entity.
 */
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity

data class Holiday(
    override val id: String,
    val channelId: String,
    val date: String
) : Entity
