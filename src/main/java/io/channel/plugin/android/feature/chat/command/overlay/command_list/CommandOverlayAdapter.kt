/*
 * Shows Commands in a RecyclerView list, with DiffUtil matching rows by id and rebinding a row
 * when its item is no longer equal to the old one. Each row's click reports the Command at the
 * holder's position at click time.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.model.api.Command

private val CommandDiffUtil = object : DiffUtil.ItemCallback<Command>() {
    override fun areItemsTheSame(old: Command, new: Command) = old.id == new.id
    override fun areContentsTheSame(old: Command, new: Command) = old == new
}

internal class CommandOverlayAdapter(
    private val onCommandClick: (Command) -> Unit,
) : BaseListAdapter<Command, CommandOverlayItemViewHolder>(CommandDiffUtil) {
    override fun onBindViewHolder(holder: CommandOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandOverlayItemViewHolder {
        val binding = ChViewCommandOverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CommandOverlayItemViewHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is read on click, not captured at creation, because recycled holders
            // are reused for other rows and list updates move items.
            val position = holder.adapterPosition
            onCommandClick(getItem(position))
        }
        return holder
    }
}
