/*
 * Derives color specs and visibility checks from a channel's color and brightness, each check
 * comparing brightness against a fixed threshold.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.R

import io.channel.plugin.android.model.color.ColorSpec

private const val TEXT_COLOR_BRIGHTNESS_THRESHOLD = 0.64

val Channel.channelColorSpec: ColorSpec.Argb
    get() = ColorSpec.Argb(color)

val Channel.textColorSpec: ColorSpec
    get() {
        // Brightness 0.7 exceeds 0.64, so text uses the black resource; 0.64 or lower uses white.
        val colorResId = if (brightness > TEXT_COLOR_BRIGHTNESS_THRESHOLD) {
            R.color.ch_bgtxt_absolute_black_dark
        } else {
            R.color.ch_bgtxt_absolute_white_dark
        }
        return ColorSpec.Semantic(colorResId)
    }

// Background Color Check
private const val BACKGROUND_BRIGHT_THRESHOLD: Double = 0.975
private const val BACKGROUND_DARK_THRESHOLD: Double = 0.17
fun Channel.isBackgroundHardToSee(isDarkMode: Boolean): Boolean {
    // Dark mode flags brightness below 0.17; light mode flags only brightness above 0.975, such as
    // 0.98.
    return if (isDarkMode) {
        brightness < BACKGROUND_DARK_THRESHOLD
    } else {
        brightness > BACKGROUND_BRIGHT_THRESHOLD
    }
}

// Icon Color Check
private const val ICON_BRIGHT_THRESHOLD: Double = 0.735
private const val ICON_DARK_THRESHOLD: Double = 0.38
fun Channel.isIconHardToSee(isDarkMode: Boolean): Boolean {
    // Icons use wider limits than backgrounds: brightness 0.3 in dark mode is flagged here but not
    // by the background check.
    return if (isDarkMode) {
        brightness < ICON_DARK_THRESHOLD
    } else {
        brightness > ICON_BRIGHT_THRESHOLD
    }
}
