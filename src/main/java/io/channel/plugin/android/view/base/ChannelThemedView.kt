/*
 * Gives any View that implements this interface extension helpers that resolve colors, color state
 * lists and drawables through a themed context rather than the view's raw context. Attribute
 * lookups go through ResourceIdUtils to get a ResourceId, whose resId is then handed to the themed
 * color, state-list or drawable loaders, and overrideBackground combines these to reapply
 * android:background. A Semantic spec read from an attribute can later become an ARGB int through
 * getThemedColor(colorSpec), which also applies its alpha ratio.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.util.ContextUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.setAlpha
import io.channel.plugin.android.util.ResourceIdUtils
import unnamed.getColor
import unnamed.getColorStateListFromColorRes
import unnamed.getDrawableCompat

internal interface ChannelThemedView {

    /**
     * A getter, not a stored value: every access calls ContextUtils.copyThemedContextFrom again on
     * the view's current context, so no themed context is kept between calls.
     */
    private val View.themedContext: Context
        get() = ContextUtils.copyThemedContextFrom(this.context)

    /**
     * Returns a semantic color spec for the resource the attribute refers to,
     * or null if the attribute has no resource
     */
    fun View.getThemedColor(attributeSet: AttributeSet, @AttrRes attributeId: Int): ColorSpec.Semantic? {
        val colorResId = ResourceIdUtils.getResourceId(themedContext, attributeSet, attributeId) ?: return null

        return ColorSpec.Semantic(colorResId.resId)
    }

    fun View.getThemedDrawable(@DrawableRes drawableResId : Int): Drawable {
        return themedContext.getDrawableCompat(drawableResId)
    }

    fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, @AttrRes attributeId: Int): ResourceId? {
        return ResourceIdUtils.getResourceId(themedContext, attributeSet, attributeId)
    }

    fun View.getThemedStateColorList(@ColorRes colorResId : Int): ColorStateList {
        return getColorStateListFromColorRes(colorResId, themedContext)
    }

    fun View.overrideBackground(attributeSet: AttributeSet?) {
        // Views built in code pass no attribute set, and then the existing background is left as
        // it is.
        if (attributeSet == null) return

        val background = getThemedResourceIdFrom(attributeSet, android.R.attr.background)
        // Only these two ResourceId kinds are handled; any other kind, or null when the attribute
        // is absent, leaves the background unchanged.
        if (background is ColorResourceId) {
            setBackgroundColor(background.getColorInt(context))
        } else if (background is DrawableResourceId) {
            this.background = getThemedDrawable(background.resId)
        }
    }

    fun View.getThemedStateColorList(
        attributeSet: AttributeSet,
        @AttrRes attributeId: Int
    ): ColorStateList? {
        val colorResId = getThemedResourceIdFrom(attributeSet, attributeId) ?: return null

        return getThemedStateColorList(colorResId.resId)
    }

    fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb {
        // Both default style arguments are 0, so only the attribute set and the theme supply
        // values; the array is recycled right after the color is read and must not be touched
        // afterwards.
        val typedArray = themedContext.obtainStyledAttributes(attributeSet, styleableResId, 0, 0)
        // The fallback is resolved to an ARGB int first, and the typed array returns it only when
        // index holds no value.
        val defaultColor = getThemedColor(defaultValue)
        val colorResId = typedArray.getColor(index, defaultColor)
        typedArray.recycle()

        return ColorSpec.Argb(colorResId)
    }

    fun View.getThemedColor(colorSpec: ColorSpec) : Int {
        return when (colorSpec) {
            is ColorSpec.Argb -> colorSpec.colorInt
            is ColorSpec.Semantic -> {
                val colorInt = getColor(themedContext, colorSpec.colorResId)

                // A ratio of exactly 1.0 returns the resolved color as is; any other ratio, such
                // as 0.5, is applied to the int through setAlpha.
                if (colorSpec.alphaRatio != 1.0) {
                    colorInt.setAlpha(colorSpec.alphaRatio)
                } else {
                    colorInt
                }
            }
        }
    }
}
