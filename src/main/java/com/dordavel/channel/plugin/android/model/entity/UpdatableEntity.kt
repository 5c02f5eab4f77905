/*
 * Exposes only the update timestamp, a Long, for comparing copies of an entity.
 */
package com.dordavel.channel.plugin.android.model.entity

/** An entity the server changes over time; the newer copy (by updatedAt) wins. */
interface UpdatableEntity {
    val updatedAt: Long
}
