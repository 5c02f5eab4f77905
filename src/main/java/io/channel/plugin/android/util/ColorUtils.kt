@file:JvmName("ColorUtils")

package io.channel.plugin.android.util

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils as ColorAlphaUtils

/**
 * Set the alpha ratio value of ARGB color value
 * The alpha ratio value should be in the 0.0 to 1.0 range
 *
 * @param alphaRatio The alpha ratio value
 */
internal fun @receiver:ColorInt Int.setAlpha(@FloatRange(from = 0.0, to = 1.0) alphaRatio: Double): Int {
    // Throws IllegalArgumentException for values outside 0.0 to 1.0, NaN included.
    require(alphaRatio in 0.0..1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
    // Truncates, so 0.5 gives alpha 127, not 128.
    return ColorAlphaUtils.setAlphaComponent(this, (255 * alphaRatio).toInt())
}
