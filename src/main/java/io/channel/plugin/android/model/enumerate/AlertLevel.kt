/*
 * Gson reads the JSON strings "alert" and "unread" into these two levels.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

internal enum class AlertLevel {
    @SerializedName("alert") Alert,
    @SerializedName("unread") Unread
}
