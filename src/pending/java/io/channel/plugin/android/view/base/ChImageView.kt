package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import io.channel.plugin.android.model.color.ColorSpec

/** An image of the plugin whose tint follows the plugin's theme. */
internal class ChImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), ChannelThemedView {

    /** Tints the image with the color, resolved in the view's theme. */
    fun setTint(colorSpec: ColorSpec) {
        imageTintList = ColorStateList.valueOf(getThemedColor(colorSpec))
    }
}
