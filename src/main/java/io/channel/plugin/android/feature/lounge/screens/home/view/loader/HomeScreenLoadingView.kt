/*
 * Shows a loading placeholder for the home screen whose only content is the brand cover image. On
 * attach it subscribes to the channel through bindChannel. Each time a channel arrives, it shows
 * or hides the cover from the channel's cover url and colour.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenLoadingBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.bindChannel

/**
 * The home screen while the lounge loads: the channel's brand cover (when it has one) over an
 * empty page.
 */
internal class HomeScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewHomeScreenLoadingBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Inflates with attachToParent true, so the layout becomes this view's child and needs no
     * addView.
     */
    override fun initBinding(): ChViewHomeScreenLoadingBinding =
        ChViewHomeScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindChannel { channel ->
            val coverImageUrl = channel?.coverImageUrl
            val coverImageColor = channel?.coverImageColor
            binding.chViewHomeScreenLoadingBrandCoverImage.apply {
                // Both values are needed: a url without a colour, or a null channel, hides the
                // cover. The colour goes through Color.parseColor, so "#RRGGBB" strings work and
                // an unreadable one throws IllegalArgumentException.
                if (coverImageUrl != null && coverImageColor != null) {
                    visibility = View.VISIBLE
                    setBrandCover(coverImageUrl, ColorSpec.Argb(android.graphics.Color.parseColor(coverImageColor)))
                } else {
                    visibility = View.GONE
                }
            }
        }.bind(this)
    }
}
