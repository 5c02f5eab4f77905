/*
 * Builds a vertical list of app widget rows, one inflated row per installation, each showing an
 * icon, a title and an optional description. setAppWidgetInstallations clears every row and
 * rebuilds the list from the given installations, so calling it again replaces the list rather
 * than adding to it. The nested Color enum turns an installation's colorVariant text into a pair
 * of background and icon colors. A tap on a row hands that row's channel and widget ids to
 * onAppWidgetClick.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewAppWidgetBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChLinearLayout

internal class AppWidgetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChLinearLayout(context, attrs) {

    init {
        orientation = LinearLayout.VERTICAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Drawn only between rows, so a single row has no divider and an empty list draws nothing.
        dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ch_divider_14dp, null)
    }

    /**
     * Read when a row is tapped, not when rows are built, so a callback set after
     * setAppWidgetInstallations still receives clicks.
     */
    var onAppWidgetClick: ((channelId: String, appWidgetId: String) -> Unit)? = null

    fun setAppWidgetInstallations(installations: List<AppWidgetInstallation>) {
        removeAllViews()
        installations.forEach { installation ->
            val binding = ChViewAppWidgetBinding.inflate(LayoutInflater.from(context), null, false)
            val colorPreset = Color.fromString(installation.colorVariant)

            GlideManager.with(context)
                .load(installation.iconUrl)
                .error(R.drawable.ch_icon_widget)
                .into(binding.chIconAppWidget)

            binding.chLayoutAppWidgetIcon.setCardBackgroundColor(
                ColorSpec.Semantic(colorPreset.backgroundColorId)
            )

            binding.chIconAppWidget.setTint(ColorSpec.Semantic(colorPreset.iconColorId))
            binding.chTextAppWidgetTitle.setText(installation.name)
            binding.chTextAppWidgetDescription.apply {
                // A null description hides the text view; setting visibility both ways matters
                // because views are recreated but this branch must not depend on defaults.
                installation.description?.let { description ->
                    isVisible = true
                    text = description
                } ?: run { isVisible = false }
            }

            binding.root.setOnClickListener {
                this.onAppWidgetClick?.invoke(installation.channelId, installation.appWidgetId)
            }

            this.addView(binding.root)
        }
    }

    /**
     * Each variant pairs a card background color with an icon tint color.
     */
    internal enum class Color(
        @ColorRes val backgroundColorId: Int,
        @ColorRes val iconColorId: Int,
    ) {
        Default(R.color.ch_bg_black_lighter, R.color.ch_txt_black_darker),
        Red(R.color.ch_bgtxt_red_lightest, R.color.ch_bgtxt_red_normal),
        Orange(R.color.ch_bgtxt_orange_lightest, R.color.ch_bgtxt_orange_normal),
        Yellow(R.color.ch_bgtxt_yellow_lightest, R.color.ch_bgtxt_yellow_normal),
        Olive(R.color.ch_bgtxt_olive_lightest, R.color.ch_bgtxt_olive_normal),
        Green(R.color.ch_bgtxt_green_lightest, R.color.ch_bgtxt_green_normal),
        Cobalt(R.color.ch_bgtxt_cobalt_lightest, R.color.ch_bgtxt_cobalt_normal),
        Purple(R.color.ch_bgtxt_purple_lightest, R.color.ch_bgtxt_purple_normal),
        Pink(R.color.ch_bgtxt_pink_lightest, R.color.ch_bgtxt_pink_normal),
        Navy(R.color.ch_bgtxt_navy_lightest, R.color.ch_bgtxt_navy_normal),
        ;

        companion object {
            /**
             * Matches enum names without regard to case, so "RED" and "red" both give Red; null or
             * an unknown name such as "teal" gives Default.
             */
            fun fromString(value: String?) =
                values()
                    .find { it.name.lowercase() == value?.lowercase() }
                    ?: Default
        }
    }
}
