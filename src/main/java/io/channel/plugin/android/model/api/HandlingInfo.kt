/*
 * Gson-mapped id and type pair, which can be built directly from a Handling by copying both
 * fields.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName

internal data class HandlingInfo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String
) {
    constructor(handling: Handling) : this(
        id = handling.id,
        type = handling.type
    )
}
