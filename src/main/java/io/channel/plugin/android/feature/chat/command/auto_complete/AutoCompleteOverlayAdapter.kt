/*
 * Shows auto-complete Choice items in a list adapter that diffs them with
 * AutoCompleteOverlayDiffUtil. Each row is inflated from the overlay item layout and filled by the
 * view holder. Tapping a row hands that row's Choice to the callback given at construction.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding

import io.channel.plugin.android.model.api.Choice

import unnamed.BaseListAdapter2

class AutoCompleteOverlayAdapter(
    private val onAutoCompleteClick: ((Choice) -> Unit)
) : BaseListAdapter2<Choice, AutoCompleteOverlayItemViewHolder>(diffCallback = AutoCompleteOverlayDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteOverlayItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ChViewAutoCompleteOverlayItemBinding.inflate(inflater, parent, false)
        val holder = AutoCompleteOverlayItemViewHolder(binding)
        // The listener is set once per holder and reads adapterPosition at click time. It
        // therefore reports the item currently bound to that row, not the one present when the
        // holder was created.
        holder.itemView.setOnClickListener {
            getItem(holder.adapterPosition)?.let { onAutoCompleteClick(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: AutoCompleteOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
