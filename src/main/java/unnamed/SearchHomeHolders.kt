/*
 * Holders for the search home's section rows. Each section holder creates its own nested
 * SearchHomeAdapter, passes the same listener down so product clicks reach it, and wires that
 * adapter to the section's RecyclerView once, at construction. The constructor argument 2 or 1 is
 * the only difference between the two nested adapters.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A section shown as a horizontal product row; its products go to a nested adapter (type 2). */
class SectionHorizontalHolder(val binding: SearchSectionHorizontalItemBinding, val listener: SearchHomeListener) :
    RecyclerView.ViewHolder(binding.root) {
    val adapter = SearchHomeAdapter(listener, 2)

    init {
        // A horizontal, non-reversed linear layout makes the section a sideways-scrolling row.
        binding.rvProducts.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProducts.adapter = adapter
    }
}

/** A section shown as a two-column product grid; its products go to a nested adapter (type 1). */
class SectionGridHolder(val binding: SearchSectionGridItemBinding, val listener: SearchHomeListener) :
    RecyclerView.ViewHolder(binding.root) {
    val adapter = SearchHomeAdapter(listener, 1)

    init {
        // Two columns, filled row by row downward.
        binding.rvProducts.layoutManager = GridLayoutManager(binding.root.context, 2)
        // With nested scrolling off, drags on the grid scroll its scrolling parent rather than
        // being taken by the grid.
        binding.rvProducts.isNestedScrollingEnabled = false
        binding.rvProducts.adapter = adapter
    }
}

/** A product card of a section row. */
class ProductHorizontalHolder(val binding: SearchProductHorizontalItemBinding, val listener: SearchHomeListener) :
    RecyclerView.ViewHolder(binding.root)
