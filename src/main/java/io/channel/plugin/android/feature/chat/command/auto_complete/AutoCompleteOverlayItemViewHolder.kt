/*
 * Fills one overlay row from a Choice. The name becomes the title, or empty text when the name is
 * null. valueAsString appears as a description only when it differs from the name.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding

import io.channel.plugin.android.model.api.Choice

class AutoCompleteOverlayItemViewHolder(
    private val binding: ChViewAutoCompleteOverlayItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(choice: Choice) {
        binding.chTextAutoCompleteOverlayItemTitle.text = choice.name ?: ""
        binding.chTextAutoCompleteOverlayItemDescription.run {
            // For example, name "Email" with value "email" shows the description, while identical
            // strings hide it. A null name with a non-null value also shows it.
            if (choice.name != choice.valueAsString) {
                visibility = View.VISIBLE
                text = choice.valueAsString
            } else {
                visibility = View.GONE
            }
        }
    }
}
