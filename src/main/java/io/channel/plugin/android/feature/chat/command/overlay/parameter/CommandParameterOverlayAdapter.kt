/*
 * Shows a list of command parameter definitions as clickable rows and passes the tapped definition
 * to the callback given at construction. Binding is delegated to the view holder, and DiffUtil
 * decides which rows change.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding
import io.channel.plugin.android.model.api.ParamDefinition
import unnamed.BaseListAdapter2

internal class CommandParameterOverlayAdapter(
    private val onParameterClick: (ParamDefinition) -> Unit
) : BaseListAdapter2<ParamDefinition, CommandParameterOverlayItemViewHolder>(CommandParameterDiffUtil) {

    override fun onBindViewHolder(holder: CommandParameterOverlayItemViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandParameterOverlayItemViewHolder {
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        val binding = ChViewCommandParameterOverlayItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        
        val holder = CommandParameterOverlayItemViewHolder(binding)
        
        // The listener is set once per holder and looks up the item at click time, so a recycled
        // holder reports the definition it currently shows.
        holder.itemView.setOnClickListener {
            val item = getItem(holder.adapterPosition)
            onParameterClick(item)
        }
        
        return holder
    }
}
