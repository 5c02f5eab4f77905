package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue

/** Lengths in pixels for this device. */
internal object DimenUtils {
    /** Pixels for a text size in sp (follows the user's font scale). */
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
