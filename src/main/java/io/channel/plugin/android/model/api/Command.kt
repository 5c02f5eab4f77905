/*
 * Models an app command with optional parameter definitions and per-language text, and builds an
 * id from three of its fields.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

/**
 * For example, appId a, scope desk and name ping give the id a-desk-ping. Hyphens inside those
 * parts are not escaped.
 */
internal data class Command(
    val appId: String,
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    val paramDefinitions: List<ParamDefinition>?,
    val scope: String,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {
    // id: {appId}-{scope}-{name}
    val id: String get() = "$appId-$scope-$defaultName"
}
