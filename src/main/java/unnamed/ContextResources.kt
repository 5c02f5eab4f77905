package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The color of a color resource in the context's theme. */
fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

/** The color state list of a color resource (a plain color gives a one-color list). */
fun getColorStateListFromColorRes(@ColorRes colorResId: Int, context: Context): ColorStateList =
    ContextCompat.getColorStateList(context, colorResId) ?: ColorStateList.valueOf(getColor(context, colorResId))

/** The drawable of a resource; a missing one throws. */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable =
    ContextCompat.getDrawable(this, drawableResId)
        ?: throw IllegalArgumentException("no drawable for resource $drawableResId")
