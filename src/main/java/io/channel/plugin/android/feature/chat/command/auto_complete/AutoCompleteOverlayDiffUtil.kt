/*
 * Tells the list adapter how to diff Choice lists. Items with an equal defaultName count as the
 * same entry, and items that are equal objects count as unchanged content.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import io.channel.plugin.android.model.api.Choice

import androidx.recyclerview.widget.DiffUtil

internal class AutoCompleteOverlayDiffUtil : DiffUtil.ItemCallback<Choice>() {
    override fun areItemsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem.defaultName == newItem.defaultName
    }

    override fun areContentsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem == newItem
    }
}
