/*
 * A Gson enum with one constant, so only the JSON value "faq" maps here.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

internal enum class AlfType {
    @SerializedName("faq") Faq
}
