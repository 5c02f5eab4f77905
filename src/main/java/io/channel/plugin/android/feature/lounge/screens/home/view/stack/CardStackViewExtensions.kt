/*
 * Lets a stack measure a card as a full-width row before laying it out, returning the height it
 * settled on.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.view.View

/**
 * Measures a card at exactly the given width (as in a match-parent row) and, without a height, at
 * its natural height; returns the measured height.
 */
internal fun View.measureInMatchParent(width: Int, height: Int? = null): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        if (height == null) {
            // With UNSPECIFIED the size 0 is ignored and the card takes its content height.
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        } else {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        },
    )
    return measuredHeight
}
