/*
 * A cancel button view whose icon tint, background color and elevation follow one of three styles,
 * chosen from an XML attribute at construction or later through setType. Construction reads the
 * style id, maps it to a Type and calls resolveTheme, which pushes that Type's colors and
 * elevation into the inflated binding. setType stores a new Type and calls resolveTheme again, so
 * the view's look follows the current type.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentCancelButtonBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class CancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentCancelButtonBinding>(context, attrs, defStyleAttr) {

    /**
     * Each style pairs a numeric id, which is matched against the XML attribute value, with an
     * icon color and a background color.
     */
    enum class Type(val id: Int, val buttonIconColor : ColorSpec, val buttonBackgroundColor : ColorSpec) {
        Dark(
            0,
            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark), //dark
            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter)
        ),
        Floating(
            1,
            ColorSpec.Semantic(R.color.ch_txt_black_dark),
            ColorSpec.Semantic(R.color.ch_bg_white_high)
        ),
        Light(
            2,
            ColorSpec.Semantic(R.color.ch_txt_black_dark),
            ColorSpec.Semantic(R.color.ch_bg_black_lighter)
        );

        companion object {
            /**
             * Unknown ids fall back to Dark. For example, find(2) gives Light and find(7) gives
             * Dark.
             */
            fun find(id: Int): Type {
                val foundType = values().firstOrNull { it.id == id }
                if (foundType == null) {
                    return Dark
                } else {
                    return foundType
                }
            }
        }
    }

    private var type: Type

    init {
        clipToPadding = false
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CancelButton,
            0,
            0
        )

        // When the attribute is absent, Dark's id is used, so an unstyled button is Dark.
        type = Type.find(typedArray.getInt(R.styleable.CancelButton_ch_cb_buttonType, Type.Dark.id))
        // The TypedArray goes back to its pool once the value is read and must not be used after
        // this.
        typedArray.recycle()

        resolveTheme()
    }

    override fun initBinding(): ChComponentCancelButtonBinding {
        return ChComponentCancelButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun resolveTheme() {
        // Only Floating gets a 6f card elevation; Dark and Light stay flat at 0f.
        binding.chViewButtonBackground.cardElevation = when(type) {
            Type.Floating -> 6f
            else -> 0f
        }

        binding.chViewButtonBackground.setCardBackgroundColor(type.buttonBackgroundColor)
        binding.chImageButtonIcon.setTint(type.buttonIconColor)
    }

    /**
     * Re-runs resolveTheme so the new style takes effect at once, not only at construction.
     */
    fun setType(type: Type) {
        this.type = type

        resolveTheme()
    }

}
