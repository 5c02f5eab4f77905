package io.channel.plugin.android.base.view

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row holder of the plugin made of one binding; its root is the row's view. */
internal abstract class BaseViewHolder<T : ViewBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root) {
    /** Called when the adapter recycles this holder: lets go of what the bound item held. */
    open fun onRecycled() {}

    /** The context of the row's view. */
    val context: Context
        get() = itemView.context
}
