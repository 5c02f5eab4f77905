/*
 * Holds a channel's operating-hours settings, filled by Gson from the keys named in each
 * @SerializedName. It also turns the reply-blocking time into a parsed duration. That derived
 * value reads two fields together, because the flag decides whether the stored time string reaches
 * the parser at all.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import com.dordavel.channel.plugin.android.model.rest.TimeRange
import com.dordavel.channel.plugin.android.util.DurationUtils
import io.channel.plugin.android.model.entity.Entity

internal data class ChannelOperation(
    @SerializedName("id")
    override val id: String,
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("defaultOperation")
    val defaultOperation: Boolean,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("holidays")
    val holidays: List<Holiday>?,
    @SerializedName("todayHoliday")
    val todayHoliday: Boolean?,
    @SerializedName("expectedResponseDelay")
    val expectedResponseDelay: String = "",
    @SerializedName("inOperation")
    val inOperation: Boolean = false,
    @SerializedName("operationTimeScheduling")
    val operationTimeScheduling: Boolean = false,
    @SerializedName("operationTimeRanges")
    val operationTimeRanges: List<TimeRange>? = null,
    @SerializedName("awayOption")
    val awayOption: String = "",
    @SerializedName("blockReplyingAfterClosed")
    val blockReplyingAfterClosed: Boolean = false,
    @SerializedName("blockReplyingAfterClosedTime")
    val blockReplyingAfterClosedTime: String? = null,
    @SerializedName("nextOperatingAt")
    val nextOperatingAt: Long? = null,
    @SerializedName("teamIds")
    val teamIds: List<String>? = null
) : Entity {
    /**
     * Recomputed on every read. Any exception thrown by DurationUtils.parse is caught by
     * runCatching and becomes null, so a failed parse looks the same to callers as an absent
     * value.
     */
    val blockReplyingAfterClosedTimeDuration: Long?
        get() = runCatching {
            DurationUtils.parse(
                if (blockReplyingAfterClosed) {
                    // The time string is passed only when blockReplyingAfterClosed is true. For
                    // example, with the flag false and a time string set, the parser still
                    // receives null.
                    blockReplyingAfterClosedTime
                } else {
                    null
                }
            )
        }.getOrNull()
}
