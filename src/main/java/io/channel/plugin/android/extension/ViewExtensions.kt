/*
 * Offers two ways to pad a view for the system bars. The root-window variant reads insets from the
 * root window whenever the view attaches, and at once if it is already attached, so it does not
 * rely on insets being dispatched to the view. The listener variant recomputes on every dispatch
 * and returns the insets unconsumed, so children still receive them.
 */
package io.channel.plugin.android.extension

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the root window's system bar insets (status bar on top, navigation bar at the bottom) to
 * this view's padding, so it is not drawn under them. The padding it had is kept as the base, so
 * repeated inset dispatches do not add up.
 */
fun View.applyRootWindowSystemBarPadding(top: Boolean, bottom: Boolean) {
    val baseTop = paddingTop
    val baseBottom = paddingBottom
    val apply = { view: View ->
        val insets = ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        if (insets != null) {
            view.setPadding(
                view.paddingLeft,
                baseTop + if (top) insets.top else 0,
                view.paddingRight,
                baseBottom + if (bottom) insets.bottom else 0,
            )
        }
    }
    if (isAttachedToWindow) {
        apply(this)
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = apply(v)

        override fun onViewDetachedFromWindow(v: View) {}
    })
}

/**
 * Pads this view by the system bar insets it is dispatched (status bar on top, navigation bar at
 * the bottom) on top of the padding it had, each time the insets change.
 */
fun View.applyWindowSystemBarPadding(top: Boolean, bottom: Boolean) {
    val baseTop = paddingTop
    val baseBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Left and right padding are kept. With a base top of 8 px and a 24 px status bar, the top
        // padding is 32 px on every dispatch, never 56.
        view.setPadding(
            view.paddingLeft,
            baseTop + if (top) insets.top else 0,
            view.paddingRight,
            baseBottom + if (bottom) insets.bottom else 0,
        )
        windowInsets
    }
}
