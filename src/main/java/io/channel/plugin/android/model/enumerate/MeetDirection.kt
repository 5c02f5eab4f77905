/*
 * A Gson enum for meet direction, read from "inbound" or "outbound", with an outbound shortcut.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class MeetDirection {
    @SerializedName("inbound") Inbound,
    @SerializedName("outbound") Outbound;

    /**
     * True only for Outbound, so Inbound gives false.
     */
    val isOutbound: Boolean
        get() = this == Outbound
}
