/*
 * Shows the channel name and an operation time button in one of two layouts, chosen by a Type that
 * the selectors supply. When the view is attached it subscribes to three selectors: two store the
 * operation time state and the Type and redraw, and the third passes operation times and holidays
 * to both buttons. resolveTheme makes one layout visible and fills it from the two fields, so it
 * has to run after either field changes.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelNameBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.selector.ChannelSelectorKt
import io.channel.plugin.android.view.button.OperationTimeView

internal class ChannelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelNameBinding>(context, attrs, defStyleAttr) {

    /**
     * Ties the selector bindings made in onAttachedToWindow to the view's own lifecycle.
     */
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ChannelOperationSelectorKt.bindOperationTimeViewState {
            this.operationTimeViewState = it
            resolveTheme()
        }.bind(this)

        ChannelSelectorKt.bindChannelNameViewType {
            this.type = it
            resolveTheme()
        }.bind(this)

        // Both buttons get the times, whichever layout is showing, so switching Type later needs
        // no new data.
        ChannelOperationSelectorKt.bindDefaultChannelOperationTimes { timeZone, operationTimes, holidayRanges ->
            binding.chButtonDefaultTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
        }.bind(this)

        // Draws once from the current fields, so the view has content even before any selector has
        // delivered a value.
        this.resolveTheme()
    }

    private fun resolveTheme() = when (val type = this.type) {
        is Type.Default -> {
            binding.chLayoutDefaultType.isVisible = true
            binding.chLayoutEmptyCoverAreaType.isVisible = false

            binding.chAvatarDefaultTypeChannelProfile.set(type.channelProfile)
            // A profile with no name falls back to the generic unknown text; DefaultType hits this
            // case.
            binding.chTextDefaultTypeChannelName.text = type.channelProfile?.name
                ?: ResUtils.getUnknown(context)
            // The default layout always uses the Semantic color type; only EmptyCoverArea takes
            // its colors from the theme.
            binding.chButtonDefaultTypeShowOperationTime.colorType = OperationTimeView.ColorType.Semantic
            binding.chButtonDefaultTypeShowOperationTime.state = this.operationTimeViewState
        }
        is Type.EmptyCoverArea -> {
            binding.chLayoutDefaultType.isVisible = false
            binding.chLayoutEmptyCoverAreaType.isVisible = true
            binding.chTextEmptyCoverAreaTypeChannelName.setTextColor(type.themeColor.textColorSpec)
            binding.chTextEmptyCoverAreaTypeChannelName.text = type.channelName
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.colorType = type.themeColor.operationTimeViewColorType
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.state = this.operationTimeViewState
        }
    }

    override fun initBinding() = ChViewChannelNameBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // The starting Type: a profile with no avatar and no name, shown until the selector gives
        // a real Type.
        private val DefaultType = Type.Default(object : ProfileEntity {
            override val avatarUrl: String? = null
            override val name: String? = null
        })
    }

    private var type: Type = DefaultType
    /**
     * Starts as showing the operation time until the selector says otherwise.
     */
    private var operationTimeViewState: OperationTimeView.State = OperationTimeView.State.ShowingOperationTime

    sealed class Type {
        data class Default(
            val channelProfile: ProfileEntity?
        ) : Type()

        /**
         * Not a data class, so two instances with the same name and color are not equal.
         */
        class EmptyCoverArea(
            val channelName: String,
            val themeColor: Color
        ) : Type()
    }

    /**
     * Pairs a name text color with the matching operation time button color type, so both follow
     * the same theme.
     */
    internal enum class Color(
        val textColorSpec: ColorSpec,
        val operationTimeViewColorType: OperationTimeView.ColorType
    ) {
        AbsoluteBlack(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteBlack
        ),
        AbsoluteWhite(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteWhite
        ),
    }
}
