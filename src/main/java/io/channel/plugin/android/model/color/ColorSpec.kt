/*
 * Models a color as either a resource id plus an alpha ratio or a literal ARGB int, with shared
 * transparent, black and white instances.
 */
package io.channel.plugin.android.model.color

import android.graphics.Color
import io.channel.plugin.android.util.setAlpha

sealed class ColorSpec {
    data class Semantic @JvmOverloads constructor(
        val colorResId: Int,
        val alphaRatio: Double = 1.0
    ) : ColorSpec() {
        init {
            // Construction throws IllegalArgumentException outside 0.0 to 1.0, and 1.0 is the
            // default.
            require(alphaRatio in 0.0..1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
        }
    }

    data class Argb(
        val colorInt: Int
    ) : ColorSpec() {
        /**
         * Returns a new Argb and leaves the receiver unchanged.
         */
        fun withAlpha(alphaRatio: Double): Argb {
            return Argb(colorInt.setAlpha(alphaRatio))
        }
    }

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Argb(Color.TRANSPARENT)

        @JvmField
        val BLACK: ColorSpec = Argb(Color.BLACK)

        @JvmField
        val WHITE: ColorSpec = Argb(Color.WHITE)
    }
}
