/*
 * Arranges a list of content views as a stack of cards that animates between a collapsed pile and
 * an expanded vertical list. setViews wraps each view in a frame holding a card, and expand or
 * collapse drives a ValueAnimator whose progress sets card elevation and requests layout.
 * onMeasure turns that progress into a position and size for each card and stores them in
 * layoutInfoItems, which onLayout applies by child index. Drawing order is reversed so the first
 * card is painted over the ones behind it.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R

import androidx.core.view.children
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChFrameLayout

internal class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes read from the view's attributes; each defaults to 0 when the attribute is
     * absent.
     */
    private val cardElevation: Int
    private val cardRadius: Int
    private val collapsedHorizontalMargin: Int
    private val collapsedTopMargin: Int
    private val expandedMargin: Int
    private val animationDuration: Long

    var expanded: Boolean = false
        private set

    /**
     * Holds one entry per card, replaced by setViews; onMeasure writes the entries and onLayout
     * reads them, with an all-zero defaultLayoutInfo for any child past the array's end.
     */
    private var layoutInfoItems: Array<CardStackViewLayoutInfo> = arrayOf()
    private val defaultLayoutInfo = CardStackViewLayoutInfo(0, 0, 0, 0)

    /**
     * Runs from 0 when collapsed to 1 when expanded, taking fractional values during animation;
     * setViews keeps it.
     */
    private var expandProgress: Float = 0f

    private var animator: ValueAnimator? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardStackView,
            0,
            0,
        )
        try {
            cardElevation = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardElevation, 0)
            cardRadius = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_cardRadius, 0)
            collapsedHorizontalMargin = attributes.getDimensionPixelSize(
                R.styleable.CardStackView_ch_csv_collapsedHorizontalMargin,
                0
            )
            collapsedTopMargin = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_collapsedTopMargin, 0)
            expandedMargin = attributes.getDimensionPixelSize(R.styleable.CardStackView_ch_csv_expandedMargin, 0)
            animationDuration =
                attributes.getInt(R.styleable.CardStackView_ch_csv_animationDuration, 250).toLong()
        } finally {
            attributes.recycle()
        }
        // Without this flag getChildDrawingOrder would not be consulted.
        isChildrenDrawingOrderEnabled = true
    }

    private fun animate(from: Float, to: Float) {
        // Kept so a later expand or collapse can cancel it; each frame goes through
        // updateProgress.
        animator = ValueAnimator.ofFloat(from, to).setDuration(animationDuration).apply {
            addUpdateListener { animation ->
                updateProgress(animation.animatedValue as Float)
            }
            start()
        }
    }

    /**
     * updateProgress finds the card as child 0 of the returned frame, so this nesting must stay.
     */
    private fun createCardView(contentView: View): View {
        return ChFrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false

            addView(
                ChCardView(context).apply {
                    clipChildren = false
                    clipToPadding = false
                    radius = cardRadius.toFloat()
                    setCardBackgroundColor(ColorSpec.TRANSPARENT)

                    addView(
                        contentView,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                            .apply {
                                // When a card is measured shorter than its content, bottom gravity
                                // keeps the content's lower part visible.
                                gravity = Gravity.BOTTOM
                            }
                    )
                }
            )
        }
    }

    private fun updateProgress(progress: Float) {
        expandProgress = progress
        // A single card gets no elevation.
        val elevationRatio = ifTrue(childCount > 1, 1f, 0f)

        children.forEach { view ->
            val cardView = (view as? ViewGroup)?.getChildAt(0) as? ChCardView
            // Elevation fades as the stack opens, for example an 8 px elevation at progress 0.5
            // gives 4 px.
            cardView?.cardElevation = cardElevation * (1 - progress) * elevationRatio
        }

        requestLayout()
    }

    fun collapse(animate: Boolean) {
        // An animated collapse runs only if expanded, but a non-animated call always snaps to 0.
        if (expanded || !animate) {
            expanded = false
            animator?.cancel()
            if (animate) {
                animate(1f, 0f)
            } else {
                updateProgress(0f)
            }
        }
    }

    fun expand(animate: Boolean) {
        if (!expanded || !animate) {
            expanded = true
            animator?.cancel()
            if (animate) {
                animate(0f, 1f)
            } else {
                updateProgress(1f)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEachIndexed { index, childView ->
            val layoutInfo = layoutInfoItems.getOrElse(index) { defaultLayoutInfo }
            childView.layout(
                layoutInfo.left,
                layoutInfo.top,
                layoutInfo.left + layoutInfo.width,
                layoutInfo.top + layoutInfo.height
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val itemWidth = MeasureSpec.getSize(widthMeasureSpec)
        // With no cards the view takes the offered width and zero height.
        if (childCount == 0) {
            setMeasuredDimension(itemWidth, 0)
            return
        }

        val topView = getChildAt(0)
        val topViewHeight = topView.measureInMatchParent(itemWidth)
        // The top card spans the full width at the origin.
        layoutInfoItems.getOrNull(0)
            ?.update(0, 0, itemWidth, topViewHeight)

        // Cards behind the top one are narrowed and tucked under it while collapsed,
        // and stacked below each other as the expand progress grows.
        children.withIndex().drop(1).forEach { (index, view) ->
            val width = (itemWidth - collapsedHorizontalMargin * 2 * index * (1 - expandProgress)).toInt()
            val origHeight = view.measureInMatchParent(itemWidth)
            // A card taller than the top card is squeezed to its height when collapsed, for
            // example top 100 and natural 160 give 130 at progress 0.5.
            val height = if (topViewHeight < origHeight) {
                (origHeight - topViewHeight) * expandProgress + topViewHeight
            } else {
                origHeight
            }.toInt()

            // Half of the width reduction, so the narrowed card stays centred.
            val paddingHorizontal = (collapsedHorizontalMargin * index * (1 - expandProgress)).toInt()
            // Collapsed, a card's bottom sits collapsedTopMargin times index below the top card's
            // bottom: top 100, height 100, margin 8, index 1 gives top 8.
            val paddingVertical =
                (collapsedTopMargin * index + topViewHeight - height) * (1 - expandProgress)

            view.measureInMatchParent(width, height)

            // Earlier entries were already updated in this pass, so this is the height stacked
            // above this card.
            val totalHeight = layoutInfoItems.take(index).sumOf { it.height }
            // Fully expanded, the top is the sum of previous heights plus expandedMargin per
            // index.
            val totalTop =
                ((expandedMargin * index + totalHeight) * expandProgress + paddingVertical).toInt()

            layoutInfoItems.getOrNull(index)?.update(totalTop, paddingHorizontal, width, height)
        }

        // The view is as tall as the lowest card bottom, or 0 if there are no entries.
        val measuredHeight = layoutInfoItems.maxOfOrNull { it.top + it.height } ?: 0
        setMeasuredDimension(itemWidth, measuredHeight)
    }

    fun setViews(views: List<View>) {
        removeAllViews()
        layoutInfoItems = Array(views.size) { CardStackViewLayoutInfo(0, 0, 0, 0) }
        views.map {
            createCardView(it)
        }.forEach {
            addView(it)
        }
        // Reapplies the current progress so new cards get elevation and a fresh layout.
        updateProgress(expandProgress)
    }

    // Reversed so that the first child is drawn on top.
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // Drawing position 0 maps to the last child, so child 0 is drawn last.
        return childCount - drawingPosition - 1
    }
}
