/*
 * A centered text view with 10 dp of padding on every side. setPopupButtonColor switches the
 * background drawable and the text color together from one LinkButtonColor value.
 */
package com.dordavel.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/** A popup's link button: its title on the background and text color of its color variant. */
internal class PopupLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        // The pixel value is truncated to a whole number, e.g. 27.5 px at a 2.75 density becomes
        // 27.
        val padding = Utils.dpToPx(10f).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setPopupButtonColor(color: LinkButtonColor) {
        setBackgroundResource(color.popupBackgroundRes)
        // The color resource is resolved against the view's context, so the values of that
        // context's theme apply.
        setTextColor(ContextCompat.getColor(context, color.textColorSpec.colorResId))
    }
}
