package io.channel.plugin.android.presentation.feature.popup.view

import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.util.ContextUtils

import unnamed.getDrawableCompat

/** The drawable as the view's theme gives it (the popup views are no themed views themselves). */
internal fun getThemedDrawable(view: View, @DrawableRes drawableResId: Int): Drawable =
    ContextUtils.copyThemedContextFrom(view.context).getDrawableCompat(drawableResId)
