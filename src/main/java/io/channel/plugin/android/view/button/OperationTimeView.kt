/*
 * A tappable card that shows one line about the channel's operating hours and opens a bottom sheet
 * listing them. Callers set two independent properties: colorType tints the text, both icons and
 * the card background, and state picks the text key or hides the whole view. setOperationTimes
 * stores the times for the sheet, and they are read only when the card is tapped, so they can be
 * set before or after the state. A tap before any such call opens the sheet with an empty time
 * zone and empty lists.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentOperationTimeBinding

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.bottomsheet.operation.ChOperationTimesBottomSheet
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime

/** The lounge's button showing the channel's operation times, or why it is hidden. */
internal class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** What the button shows: nothing, the weekly times, the away notice, or "open 24 hours". */
    sealed interface State {
        /**
         * Hidden is the only state that sets the view to GONE, so the card then takes no layout
         * space.
         */
        object Hidden : State
        object ShowingOperationTime : State
        object Away : State
        object Operate24Hours : State
    }

    /** The button's colours: the theme's own, or dark / light over a cover colour. */
    enum class ColorType(val textColorSpec: ColorSpec, val backgroundColorSpec: ColorSpec) {
        Semantic(ColorSpec.Semantic(R.color.ch_txt_black_darker), ColorSpec.Semantic(R.color.ch_bg_black_lighter)),
        /**
         * Read as ARGB, 0x0D000000 is black at alpha 0x0D (13 of 255, about 5%), and the white
         * below uses alpha 0x1A (26 of 255, about 10%).
         */
        AbsoluteBlack(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark), ColorSpec.Argb(0x0D000000)),
        AbsoluteWhite(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark), ColorSpec.Argb(0x1AFFFFFF)),
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout and the root is not added again.
     */
    private val binding = ChComponentOperationTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds an empty string until setOperationTimes runs. The click listener reads it at tap time.
     */
    private var timeZone: String = ""
    private var operationTimes: List<OperationTime> = emptyList()
    private var holidayRanges: List<HolidayRange> = emptyList()

    /**
     * The property initializer bypasses the setter. That is why init assigns the value again, so
     * the four views actually receive the Semantic colours. Every later assignment repaints all
     * four views, even when the value is unchanged.
     */
    var colorType: ColorType = ColorType.Semantic
        set(value) {
            field = value
            binding.chTextOperationState.setTextColor(value.textColorSpec)
            binding.chImageOperationState.setTint(value.textColorSpec)
            binding.chImageRightArrow.setTint(value.textColorSpec)
            binding.chButtonOperationBackground.setCardBackgroundColor(value.backgroundColorSpec)
        }

    /**
     * As with colorType, the initial value does not run the setter. Init assigns it so that the
     * view is made visible and its text key is set.
     */
    var state: State = State.ShowingOperationTime
        set(value) {
            field = value
            // Hidden only hides the view and keeps the previous text. Any other state both shows
            // the view and replaces the text.
            visibility = if (value == State.Hidden) View.GONE else View.VISIBLE
            when (value) {
                State.ShowingOperationTime -> binding.chTextOperationState.setTextKey("ch.lounge.operation_time")
                State.Away -> binding.chTextOperationState.setTextKey("ch.lounge.operation_time.away")
                State.Operate24Hours -> binding.chTextOperationState.setTextKey("ch.lounge.operation_time.24hours")
                State.Hidden -> {}
            }
        }

    init {
        colorType = ColorType.Semantic
        state = State.ShowingOperationTime
        // A tap lists the default operation's weekly times and holidays.
        setOnClickListener {
            // The sheet is built from the fields' current values on each tap, so a later
            // setOperationTimes call shows up in the next sheet.
            ChOperationTimesBottomSheet(context, timeZone, operationTimes, holidayRanges).show()
        }
    }

    /** The default operation's times that the sheet opened by a tap lists. */
    fun setOperationTimes(timeZone: String, operationTimes: List<OperationTime>, holidayRanges: List<HolidayRange>) {
        // The lists are stored by reference. The sheet receives whatever they hold at the moment
        // of the tap.
        this.timeZone = timeZone
        this.operationTimes = operationTimes
        this.holidayRanges = holidayRanges
    }
}
