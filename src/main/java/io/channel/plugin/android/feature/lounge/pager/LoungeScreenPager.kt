/*
 * Hosts the lounge's screens as pages that only code can change: touches are never taken by the
 * pager, and every page change jumps without animation.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

internal class LoungeScreenPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun setCurrentItem(item: Int) {
        // Both overloads drop smooth scrolling, so a caller asking for animation still gets an
        // instant switch.
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    init {
        // Keeps two pages on each side alive, so with the three screen types every page is created
        // and kept at once.
        offscreenPageLimit = 2
    }
}
