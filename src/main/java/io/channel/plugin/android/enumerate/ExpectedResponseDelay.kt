/*
 * Each constant pairs the server's string with how the lounge renders it. Normal and Delayed share
 * the clock icon and differ only in icon color, while Instant has its own icon. The lookup by
 * value is exact, so any other string, including null, yields Normal.
 */
package io.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R

/**
 * How soon managers usually reply while in operation, with the short text key, icon and icon
 * color the lounge shows for it.
 */
enum class ExpectedResponseDelay(
    val value: String,
    val shortKey: String,
    @DrawableRes val iconId: Int,
    @ColorRes val iconColorId: Int,
) {
    Instant("instant", "ch.response_delay.instant.short", R.drawable.ch_icon_lightning_filled, R.color.ch_bgtxt_green_normal),
    Normal("normal", "ch.response_delay.normal.short", R.drawable.ch_icon_clock, R.color.ch_bgtxt_green_normal),
    Delayed("delayed", "ch.response_delay.delayed.short", R.drawable.ch_icon_clock, R.color.ch_bgtxt_orange_normal);

    companion object {
        /** Unknown or missing values count as Normal. */
        fun fromValue(value: String?): ExpectedResponseDelay = values().firstOrNull { it.value == value } ?: Normal
    }
}
