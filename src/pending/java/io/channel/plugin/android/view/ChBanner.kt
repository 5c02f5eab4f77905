/*
 * Shows a banner made of a description text and a button from its bound layout. Text and click
 * handling go straight to the bound views, with no state kept in this class.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChLayoutBannerBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChLayoutBannerBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Reads and writes the text view directly, so this property always reflects what is displayed.
     */
    var description: CharSequence
        get() {
            return binding.chTextBannerDescription.text
        }
        set(value) {
            binding.chTextBannerDescription.text = value
        }

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        // Replaces any listener already set on the button.
        binding.chButtonBanner.setOnClickListener(listener)
    }

    override fun initBinding(): ChLayoutBannerBinding {
        // Attaches the inflated layout to this view as its child.
        return ChLayoutBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
