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
