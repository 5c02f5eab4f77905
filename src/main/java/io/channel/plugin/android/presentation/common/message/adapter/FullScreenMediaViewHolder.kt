/*
 * Wraps the inflated full-screen media layout in a view holder. bind hands the message id, media
 * item, active and volume flags, and the stored click callback to the root view. onRecycled resets
 * that root view when the holder is recycled. newInstance inflates the layout against the parent
 * and pairs it with the callback.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.databinding.ChHolderFullScreenMediaBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable

import io.channel.plugin.android.base.view.BaseViewHolder

import unnamed.VoidCallback

internal class FullScreenMediaViewHolder(
    itemView: ChHolderFullScreenMediaBinding,
    private val listener: VoidCallback,
) : BaseViewHolder<ChHolderFullScreenMediaBinding>(itemView) {

    fun bind(messageId: String?, previewableMedia: Previewable, activate: Boolean, volumeOn: Boolean) {
        binding.root.bind(messageId, previewableMedia, activate, volumeOn, listener)
    }

    override fun onRecycled() {
        binding.root.reset()
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            clickListener: VoidCallback,
        ): FullScreenMediaViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; attaching
            // here would add the view twice.
            val binding = ChHolderFullScreenMediaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FullScreenMediaViewHolder(binding, clickListener)
        }
    }
}
