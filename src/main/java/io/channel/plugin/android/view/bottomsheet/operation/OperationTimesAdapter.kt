/*
 * Shows each OperationTime as a row with its day-of-week label and time range, both set exactly as
 * given with no further formatting. The list arrives through submitList and is diffed with
 * OperationTimeComparator.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChHolderItemOperationTimeBinding
import unnamed.BaseListAdapter2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemDiffCallback

internal class OperationTimesAdapter : BaseListAdapter2<OperationTime, OperationTimesAdapter.ViewHolder>(
    OperationTimeComparator
) {

    class ViewHolder(
        private val binding: ChHolderItemOperationTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(operationTime: OperationTime) {
            binding.chTextDayOfWeeks.setText(operationTime.dayOfWeeks)
            binding.chTextTimeRange.setText(operationTime.timeRange)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflated with the parent so the row gets its layout params, but left unattached because
        // RecyclerView adds holder views on its own.
        return ViewHolder(
            ChHolderItemOperationTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * One shared instance; because both checks compare whole values, a change to either text of a
     * row counts as replacing that row rather than updating it.
     */
    object OperationTimeComparator : ItemDiffCallback<OperationTime>() {
        override fun areItemsTheSame(
            oldItem: OperationTime,
            newItem: OperationTime
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OperationTime,
            newItem: OperationTime
        ): Boolean {
            return oldItem == newItem
        }
    }
}
