/*
 * Binds HolidayRange values into RecyclerView rows that show either one date or a start-to-end
 * range, with full value equality used for diffing.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChHolderItemHolidayBinding
import unnamed.BaseListAdapter2
import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemDiffCallback

internal class HolidayRangesAdapter : BaseListAdapter2<HolidayRange, HolidayRangesAdapter.ViewHolder>(
    HolidayRangeComparator()
) {

    class ViewHolder(
        private val binding: ChHolderItemHolidayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(holidayRange: HolidayRange) {
            // A single-day range shows only its start date; longer ranges show both ends joined by
            // " ~ ".
            val dateText = when (holidayRange.hasSingleDate) {
                true -> holidayRange.startDate
                false -> "${holidayRange.startDate} ~ ${holidayRange.endDate}"
            }

            binding.chTextHoliday.setText(dateText)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches holders itself.
        return ViewHolder(
            ChHolderItemHolidayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Identity and content checks are both full equality, so a range whose end date changes counts
     * as one item removed and another inserted, not as an update.
     */
    class HolidayRangeComparator : ItemDiffCallback<HolidayRange>() {
        override fun areItemsTheSame(
            oldItem: HolidayRange,
            newItem: HolidayRange
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: HolidayRange,
            newItem: HolidayRange
        ): Boolean {
            return oldItem == newItem
        }
    }
}
