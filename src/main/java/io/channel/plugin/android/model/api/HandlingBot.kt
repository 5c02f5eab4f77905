/*
 * Represents the bot handling a conversation as both a profile and a named entity with
 * per-language names.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import io.channel.plugin.android.model.entity.ProfileEntity

internal data class HandlingBot(
    @SerializedName("name")
    override val defaultName: String,
    override val avatarUrl: String?,
    override val nameDescI18nMap: Map<String, NameDesc>?
) : ProfileEntity, NameDescI18nEntity {
    /**
     * Always null here, because this bot carries no description.
     */
    override val defaultDescription: String? = null

    /**
     * Takes the name from NameDescI18nEntity's implementation.
     */
    override val name: String
        get() = super<NameDescI18nEntity>.name
}
