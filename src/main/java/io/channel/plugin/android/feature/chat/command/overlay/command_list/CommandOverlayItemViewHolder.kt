/*
 * Fills one overlay row from a Command, showing its name with a leading slash, so name "help"
 * reads "/help", and its description in the second text field.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.Command

internal class CommandOverlayItemViewHolder(
    binding: ChViewCommandOverlayItemBinding,
) : BaseViewHolder<ChViewCommandOverlayItemBinding>(binding) {
    fun bind(command: Command) {
        binding.chTextCommandOverlayItemName.text = "/${command.name}"
        binding.chTextCommandOverlayItemDescription.text = command.description
    }
}
