/*
 * Renders one lounge navigation tab: an icon, a translated label and a badge. The icon and label
 * share one color state list, so pressed and selected tabs use the given color and unselected tabs
 * use a dark text color. The badge shows an alert count when there are alerts, and otherwise an
 * unread dot when there are unread items. The top-level function named like the class builds an
 * item and fills its icon and label from a screen type.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabItemBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.view.base.ChannelThemedView

internal class LoungeNavigationTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabItemBinding>(context, attrs, defStyleAttr), ChannelThemedView {

    fun setTabContent(@DrawableRes iconRes: Int, descriptionKey: String) {
        binding.apply {
            chImageTabItem.setImageResource(iconRes)
            chTextTabItem.setTextSpec(TextSpec.Translate(descriptionKey))
        }
    }

    fun setSelectedIconColor(selectedIconColor: ColorSpec) {
        // ColorStateList uses the first state set that matches, checked in order. A pressed tab
        // therefore gets the selected color even when it is unselected. getThemedColor turns each
        // ColorSpec into a concrete color.
        val iconColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected),
            ),
            intArrayOf(
                getThemedColor(selectedIconColor),
                getThemedColor(ColorSpec.Semantic(R.color.ch_txt_black_dark)),
                getThemedColor(selectedIconColor),
            )
        )

        binding.chImageTabItem.imageTintList = iconColor
        binding.chTextTabItem.setTextColor(iconColor)
    }

    fun showBadge(alert: Int, unread: Int) {
        // An alert count hides the dot. For example, alert 2 with unread 5 shows the count and no
        // dot; alert 0 with unread 3 shows the dot and no count; when both are 0, neither is
        // shown.
        binding.chImageUnread.isVisible = if (alert > 0) false else unread > 0
        binding.chTextAlert.apply {
            isVisible = alert > 0
            // The text is set only when the count is shown, so a hidden label keeps its last text.
            if (alert > 0) {
                text = Utils.getCount(alert, true)
            }
        }
    }

    override fun initBinding(): ChViewLoungeNavigationTabItemBinding {
        return ChViewLoungeNavigationTabItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}

/**
 * Builds a plain item view and fills it from the screen type's icon drawable and translation key,
 * so callers can create one like a constructor call.
 */
internal fun LoungeNavigationTabItemView(context: Context, screenType: LoungeScreenType): LoungeNavigationTabItemView {
    return LoungeNavigationTabItemView(context).apply {
        setTabContent(screenType.iconDrawableRes, screenType.descriptionTranslationKey)
    }
}
