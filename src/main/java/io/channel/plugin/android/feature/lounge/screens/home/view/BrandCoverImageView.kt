/*
 * Shows a brand cover image cropped to fill its view, with a gradient band in the cover color
 * drawn over it. setBrandCover loads the image and builds the gradient in one call, so both change
 * together.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewBrandCoverImageBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class BrandCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBrandCoverImageBinding>(context, attrs, defStyleAttr) {

    fun setBrandCover(coverImageUrl: String?, coverColorSpec: ColorSpec.Argb) {
        GlideManager.with(context)
            .load(coverImageUrl)
            .centerCrop()
            .into(binding.chImageBrandCoverImage)

        // Five evenly spaced stops from top to bottom: transparent, 60% alpha, full color at the
        // middle, 80% alpha, then transparent again, so the band is strongest at the center and
        // fades out at both edges.
        binding.chBackgroundBrandCoverGradient.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    coverColorSpec.withAlpha(0.0).colorInt,
                    coverColorSpec.withAlpha(0.6).colorInt,
                    coverColorSpec.colorInt,
                    coverColorSpec.withAlpha(0.8).colorInt,
                    coverColorSpec.withAlpha(0.0).colorInt,
                )
            )
    }

    /**
     * Inflates the layout straight into this view.
     */
    override fun initBinding() = ChViewBrandCoverImageBinding.inflate(LayoutInflater.from(context), this, true)
}
