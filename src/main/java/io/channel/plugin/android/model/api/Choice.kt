/*
 * Holds one selectable option with per-language names. Its raw value is typed Any and is exposed
 * only through its toString form.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class Choice(
    @SerializedName("name")
    override val defaultName: String,
    private val value: Any,
    override val nameDescI18nMap: Map<String, NameDesc>?
) : NameDescI18nEntity {
    override val defaultDescription: String? = null

    /**
     * Gson reads this under the key "value", since it has no annotation.
     */
    val valueAsString: String get() = value.toString()
}
