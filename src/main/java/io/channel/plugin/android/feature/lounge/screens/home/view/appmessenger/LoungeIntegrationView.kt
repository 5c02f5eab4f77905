/*
 * A view group that lays out one IntegrationAppButton per contact in centered rows. Assigning
 * appMessengers rebuilds all of the children. onMeasure works out a column count from the
 * available width, spreads the buttons over rows and stores one Rect per child in positions.
 * onLayout only reads those Rects back, so it depends on onMeasure having run for the current
 * children.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import kotlin.math.max

internal class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    var itemClickListener: OnIntegrationClickListener? = null

    private val buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
    private val horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
    private val verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            removeAllViews()

            value
                ?.map { messenger ->
                    IntegrationAppButton(context).apply {
                        item = messenger
                        // The listener is copied when the button is created, so changing
                        // itemClickListener later does not reach existing buttons.
                        listener = itemClickListener
                    }
                }
                ?.forEach { view -> addView(view) }
        }

    /**
     * Holds one Rect per child in child order and is filled by onMeasure; its size equals
     * childCount because the row counts add up to childCount.
     */
    private var positions: List<Rect> = emptyList()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            (0 until childCount).forEach { a ->
                val rect = positions[a]
                getChildAt(a).layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Counts how many buttons of the given width, with spaces between them, fit in the width.
        // For example, width 300, button 60 and space 20 give 320 / 80 = 4 columns, and the result
        // is never below 1.
        val buttonColumnCount = max(1, (width + horizontalSpace) / (buttonWidthSize + horizontalSpace))
        val heightRowCount = childCount.div(buttonColumnCount) + (childCount % buttonColumnCount > 0).ifTrue(1, 0)

        // These shadow the parent's specs, so each child is measured at exactly the button width
        // with unbounded height.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val itemHeights = (0 until childCount).map { index ->
            getChildAt(index).measure(widthMeasureSpec, heightMeasureSpec)
            getChildAt(index).measuredHeight
        }

        // Spread the buttons evenly over the rows; earlier rows take the remainder
        val rowButtonCounts =
            (1..heightRowCount).map { index ->
                childCount / heightRowCount + if (childCount % heightRowCount >= index) 1 else 0
            }

        // Maps each child index to its (row, column), filling the rows in order; for example, 7
        // buttons over 3 rows give counts 3, 2, 2 and pairs (0,0), (0,1), (0,2), (1,0) and so on.
        val buttonLayoutTable =
            rowButtonCounts.flatMapIndexed { index, count ->
                (0 until count).map { Pair(index, it) }
            }

        // Each row's height is the tallest measured button in that row, listed by row index.
        val rowHeights = buttonLayoutTable
            .mapIndexed { index, pair -> Pair(pair.first, itemHeights[index]) }
            .groupBy { pair -> pair.first }
            .mapValues { pair -> pair.value.maxOf { it.second } }
            .toList()
            .sortedBy { it.first }
            .map { it.second }

        positions =
            buttonLayoutTable.mapIndexed { index, pair ->
                val row = pair.first
                val col = pair.second

                // Centers the row, then steps by button width plus space. For example, width 300
                // with 3 buttons of 60 and space 20 gives a row width of 220 and an offset of 40,
                // so column 1 starts at 120 plus paddingLeft.
                val left = ((width - ((buttonWidthSize * rowButtonCounts[row])
                    + ((rowButtonCounts[row] - 1) * horizontalSpace))) / 2) +
                    (((buttonWidthSize + horizontalSpace) * col) + paddingLeft)
                val top = ((verticalSpace * row) + rowHeights.take(row).sum()) + paddingTop
                val right = left + buttonWidthSize
                // The bottom uses the button's own height, so a shorter button sits at the top of
                // its row.
                val bottom = top + itemHeights[index]

                Rect(left, top, right, bottom)
            }

        // The width takes the full spec size, and the height adds the row heights, the gaps
        // between rows and the vertical padding.
        setMeasuredDimension(
            paddingLeft + width + paddingRight,
            paddingTop + ((heightRowCount - 1) * verticalSpace) + rowHeights.sum() + paddingBottom
        )
    }
}
