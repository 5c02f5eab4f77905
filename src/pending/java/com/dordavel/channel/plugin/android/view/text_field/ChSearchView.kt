/*
 * Shows a search text field and forwards each watched text change to onTextChangeListener. When
 * XML attributes exist, init also applies a hint key and sizes the start icon.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView

internal class ChSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Invoked on every change, so it can be reassigned after construction; the default does
     * nothing.
     */
    var onTextChangeListener: (String) -> Unit = {}

    val text: String?
        get() = binding.chTextFieldViewSearchKeyword.text?.toString()

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener { text ->
            onTextChangeListener.invoke(text)
        }

        // Skipped for views built in code without attributes, so hint and icon stay as laid out.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ChSearchView)
            try {
                binding.chTextFieldViewSearchKeyword.setHintTextKey(a.getString(R.styleable.ChSearchView_ch_search_hintKey))
                // Defaults to 20 dp via Utils.dpToPx.
                val iconSize = a.getDimensionPixelSize(
                    R.styleable.ChSearchView_ch_search_iconSize,
                    Utils.dpToPx(context, 20f).toInt()
                )

                // Keeps only the start drawable, resized to an iconSize square; top, end and
                // bottom become null.
                binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                    binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.apply {
                        mutate().setBounds(0,0, iconSize, iconSize)
                    }, null, null, null
                )
            } finally {
                // Runs even when reading throws, so the TypedArray is always released.
                a.recycle()
            }
        }

    }

}
