/*
 * Adds one hook to ListAdapter. When RecyclerView recycles a holder, plugin holders get
 * onRecycled, and holders of any other type pass through untouched.
 */
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.channel.plugin.android.base.view.BaseViewHolder

/** A list adapter of the plugin: rows are diffed with the callback when a new list is submitted. */
internal abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {
    /** A recycled plugin holder lets go of what its item held. */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        (holder as? BaseViewHolder<*>)?.onRecycled()
    }
}
