/*
 * Gives each model the string id it is stored and found under.
 */
package io.channel.plugin.android.model.entity

/** A model kept in an EntityMapState under its id. */
interface Entity {
    val id: String
}
