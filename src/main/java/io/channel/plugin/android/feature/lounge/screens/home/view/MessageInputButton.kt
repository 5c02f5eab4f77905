/*
 * A home-screen button that inflates its own layout and lets callers set its start-new-chat label
 * by text key instead of by literal string.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewMessageInputButtonBinding

import io.channel.plugin.android.base.view.BaseView

internal class MessageInputButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMessageInputButtonBinding>(context, attributeSet, defStyleAttr) {

    override fun initBinding(): ChViewMessageInputButtonBinding =
        ChViewMessageInputButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The key is passed to `setTextKey` on the label rather than assigned as text.
     */
    fun setButtonTextKey(textKey: String) {
        binding.chTextButtonStartNewChat.setTextKey(textKey)
    }
}
