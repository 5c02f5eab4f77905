/*
 * Builds a custom toast view from a layout binding, fills in its text and optional icon, and shows
 * it through the platform Toast using the deprecated custom-view form.
 */
package io.channel.plugin.android.view.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.databinding.ChViewBezierToastBinding

import io.channel.plugin.android.model.color.ColorSpec

/** The plugin's short notice: a rounded card with an optional tinted icon and a line of text. */
internal object Toast {

    data class Image(
        @DrawableRes val res: Int,
        val colorSpec: ColorSpec,
    )

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: String?, image: Image? = null) {
        val binding = ChViewBezierToastBinding.inflate(LayoutInflater.from(context))
        /**
         * A null text leaves the title empty.
         */
        binding.chTextBezierToastTitle.text = text
        if (image == null) {
            // GONE rather than INVISIBLE, so an absent icon leaves no empty slot beside the text.
            binding.chIconBezierToast.visibility = View.GONE
        } else {
            binding.chIconBezierToast.setImageResource(image.res)
            binding.chIconBezierToast.setTint(image.colorSpec)
        }
        @Suppress("DEPRECATION")
        android.widget.Toast(context).apply {
            // A fresh platform Toast and a fresh view are made on every call. Nothing is kept
            // between shows.
            duration = android.widget.Toast.LENGTH_SHORT
            view = binding.root
        }.show()
    }
}
