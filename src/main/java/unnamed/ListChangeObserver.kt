/*
 * An adapter observer on the search home list that reacts only to insertions starting at position
 * 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import pribedor.carrot.databinding.FragmentSearchHomeBinding

/**
 * Watches the search home's list: when rows are inserted at the top (a new recent keyword row, or
 * the sections after a refresh), the list scrolls back to the top so they are seen.
 */
class ListChangeObserver(private val binding: FragmentSearchHomeBinding) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Insertions further down leave the scroll position alone; for example, rows appended at
        // position 5 do not move the list.
        if (positionStart == 0) {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
