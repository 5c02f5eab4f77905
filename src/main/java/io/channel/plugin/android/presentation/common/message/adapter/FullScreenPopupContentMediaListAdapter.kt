/*
 * Shows one message's previewable media in a full-screen list, with a single active position and
 * one volume flag shared by every row. Callers load items with setPreviewables or setWebPage, move
 * the active item with changePosition, and toggle sound with changeVolume. Each bind reads the
 * current messageId, activatedPosition and volumeOn, so every change method notifies the rows that
 * must rebind. clear resets all three fields and empties the list.
 */
package io.channel.plugin.android.presentation.common.message.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.base.adapter.BaseListAdapter

import unnamed.VoidCallback

internal class FullScreenPopupContentMediaListAdapter(
    private val clickListener: VoidCallback,
) : BaseListAdapter<Previewable, FullScreenMediaViewHolder>(FullScreenMediaDiffCallback()) {

    /**
     * Starts at 0, so the first item is active until changePosition runs; nothing checks the value
     * against itemCount.
     */
    private var activatedPosition: Int = 0

    private var messageId: String? = null

    private var volumeOn = false

    fun changePosition(position: Int) {
        val oldPosition = this.activatedPosition
        this.activatedPosition = position
        // Both rows are notified so the old one rebinds as inactive and the new one as active.
        // Moving from 0 to 2 rebinds rows 0 and 2; if the positions are equal, the same row is
        // notified twice.
        notifyItemChanged(oldPosition)
        notifyItemChanged(this.activatedPosition)
    }

    fun changeVolume(volumeOn: Boolean) {
        this.volumeOn = volumeOn
        // Volume applies to every item, so every row is rebound.
        notifyItemRangeChanged(0, itemCount)
    }

    fun clear() {
        messageId = null
        activatedPosition = 0
        volumeOn = false
        submitList(null)
    }

    fun setPreviewables(messageId: String?, previewables: List<Previewable>) {
        this.messageId = messageId
        submitList(previewables)
    }

    fun setWebPage(messageId: String, webPage: WebPage) {
        setPreviewables(messageId, listOf(webPage))
    }

    override fun onBindViewHolder(holder: FullScreenMediaViewHolder, position: Int) {
        holder.bind(
            messageId = messageId,
            previewableMedia = getItem(position),
            activate = activatedPosition == position,
            volumeOn = volumeOn
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenMediaViewHolder {
        return FullScreenMediaViewHolder.newInstance(parent, clickListener)
    }

    class FullScreenMediaDiffCallback : DiffUtil.ItemCallback<Previewable>() {
        override fun areItemsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: Previewable, newItem: Previewable): Boolean {
            // Items match by url alone, while contents also compare width and height. A size
            // change on the same url therefore rebinds the row in place instead of replacing it.
            return oldItem.url == newItem.url &&
                    oldItem.width == newItem.width &&
                    oldItem.height == newItem.height
        }
    }
}
