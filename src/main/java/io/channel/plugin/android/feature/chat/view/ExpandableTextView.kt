/*
 * Animates a text view between its configured line limit and showing all its text by driving its
 * layout height with a ValueAnimator. expand records the current height as the collapsed height
 * before lifting the line limit, and collapse animates back to that recorded height, so collapse
 * only does anything after an expand has finished. A shared isAnimating flag makes either call a
 * no-op while an animation runs. isExpanded changes only when an animation ends, and then the
 * caller's callback runs.
 */
package io.channel.plugin.android.feature.chat.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import com.dordavel.channel.plugin.android.view.textview.ChTextView

internal class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChTextView(context, attrs, defStyleAttr) {
    val isExpanded: Boolean
        get() = _isExpanded

    /**
     * Read once at construction, after the superclass has applied the XML attributes, so it holds
     * the line limit that collapse restores.
     */
    private val collapsedMaxLines: Int = maxLines
    private var collapsedHeight: Int = 0
    private var _isExpanded = false
    private var isAnimating = false

    // Height needed at the current width when the height is not limited
    private val currentMeasuredHeight: Int
        get() = run {
            var widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
            var heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Keeps the current width exactly and lets the height grow freely; this overwrites the
            // view's measured size, which is read straight back on the next line.
            this.measure(widthSpec, heightSpec)
            measuredHeight
        }

    private val expandInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    fun collapse(onAnimationEnd: () -> Unit = {}) {
        if (!isAnimating && _isExpanded) {
            this.isAnimating = true
            // Starts from the current expanded height; the line limit is restored only in
            // onAnimationEnd, so the full text stays laid out while the view shrinks.
            ValueAnimator.ofInt(this.measuredHeight, collapsedHeight).also {
                it.addUpdateListener { valueAnimator ->
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = valueAnimator.animatedValue as Int
                    layoutParams = params
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        maxLines = collapsedMaxLines
                        _isExpanded = false
                        isAnimating = false
                        onAnimationEnd.invoke()
                    }
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) = Unit
                })
                it.interpolator = collapseInterpolator
                it.duration = AnimatingDuration
            }.start()
        }
    }

    fun expand(onAnimationEnd: () -> Unit = {}) {
        if (!isAnimating && !_isExpanded) {
            this.isAnimating = true
            // The first measure runs under the collapsed line limit and is stored as
            // collapsedHeight; only then is maxLines lifted, so the second measure returns the
            // full text height. For example, a limit giving 60px and full text of 200px animates
            // from 60 to 200.
            ValueAnimator.ofInt(currentMeasuredHeight.also { collapsedHeight = it }.also { maxLines = Integer.MAX_VALUE }, currentMeasuredHeight).also {
                it.addUpdateListener { valueAnimator ->
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height = valueAnimator.animatedValue as Int
                    layoutParams = params
                }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        _isExpanded = true
                        isAnimating = false
                        onAnimationEnd.invoke()
                    }
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) = Unit
                })
                it.interpolator = expandInterpolator
                it.duration = AnimatingDuration
            }.start()
        }
    }

    companion object {
        private const val AnimatingDuration = 250L
    }
}
