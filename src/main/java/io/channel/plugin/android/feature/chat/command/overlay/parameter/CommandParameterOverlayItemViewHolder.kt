/*
 * Renders one parameter row: an icon that shows whether the parameter is required, and the
 * parameter's name.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.color.ColorSpec
import androidx.core.content.ContextCompat

internal class CommandParameterOverlayItemViewHolder(
    binding: ChViewCommandParameterOverlayItemBinding
) : BaseViewHolder<ChViewCommandParameterOverlayItemBinding>(binding) {

    fun bind(parameterDefinition: ParamDefinition) {
        // Required parameters get an asterisk tinted orange; optional ones get a plus tinted dark
        // text colour. Both branches set the drawable and the tint, so a recycled row never keeps
        // the icon of the definition it showed before.
        if (parameterDefinition.required) {
            binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ch_icon_asterisk_small)
            )
            binding.chImageCommandParameterOverlayItemRequirement.setTint(
                ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal)
            )
        } else {
            binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ch_icon_plus_bold)
            )
            binding.chImageCommandParameterOverlayItemRequirement.setTint(
                ColorSpec.Semantic(R.color.ch_txt_black_dark)
            )
        }
        
        // The name is set on every bind, so a recycled row always shows the current definition's
        // name.
        binding.chImageCommandParameterOverlayItemName.setText(parameterDefinition.name)
    }
}
