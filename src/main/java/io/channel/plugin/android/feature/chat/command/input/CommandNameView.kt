/*
 * Shows a chat command's name, prefix included, in a view whose layout is inflated through view
 * binding.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandNameBinding
import io.channel.plugin.android.base.view.BaseView

internal class CommandNameView(context: Context)
    : BaseView<ChViewChatCommandNameBinding>(context) {
    fun setText(commandNameWithPrefix: String) {
        binding.chTextChatCommandName.text = commandNameWithPrefix
    }

    override fun initBinding(): ChViewChatCommandNameBinding {
        // Passing this as the parent with attach set to true makes the inflated layout a child of
        // this view.
        return ChViewChatCommandNameBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
