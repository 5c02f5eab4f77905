package io.channel.plugin.android.open.option

import android.content.res.Resources
import io.channel.plugin.android.enumerate.BubblePosition

/**
 * Where in-app message bubbles appear: the anchored edge and the distance from it in dp.
 * A null margin takes the default of 20dp.
 */
class BubbleOption @JvmOverloads constructor(
    val position: BubblePosition = BubblePosition.TOP,
    val yMargin: Float? = null,
) {
    /** The margin in pixels of the current display. */
    val pixelsYMargin: Float
        get() = (yMargin ?: 20f) * Resources.getSystem().displayMetrics.density
}
