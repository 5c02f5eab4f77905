/*
 * Holds one app widget installation read via Gson; the JSON keys name and description map onto the
 * NameDescI18nEntity defaults.
 */
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.api.NameDesc
import io.channel.plugin.android.model.entity.NameDescI18nEntity

import com.google.gson.annotations.SerializedName as FieldName

data class AppWidgetInstallation(
    val id: String,
    val icon: String,
    val colorVariant: String?,
    val channelId: String,
    val appWidgetId: String,
    @FieldName("name") override val defaultName: String,
    @FieldName("description") override val defaultDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null,
) : NameDescI18nEntity {
    /**
     * Recomputed on each read; for icon "chat" it yields a path ending in /icons/chat.svg.
     */
    val iconUrl: String
        get() = "https://icons-cdn.example/icons/$icon.svg"
}
