/*
 * Backs the chats list: setItems hands a new list and its onSubmit callback straight to
 * submitList, onCreateViewHolder gives every row holder the same click listener, and
 * onBindViewHolder binds the item at the position. The nested DiffCallback decides which old and
 * new items are the same row.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import unnamed.DiffCallbackBase
import unnamed.VoidCallback

internal class ChatsScreenAdapter(
    private val onItemClickListener: OnChatItemClickListener
) : BaseListAdapter<ChatMessageContentItem, ChatsViewHolder>(DiffCallback()), ChatsScreenAdapterContract.Model {

    override fun setItems(items: List<ChatMessageContentItem>, onSubmit: VoidCallback) {
        submitList(items, onSubmit)
    }

    override fun onBindViewHolder(holder: ChatsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsViewHolder {
        return ChatsViewHolder.newInstance(parent, onItemClickListener)
    }

    class DiffCallback : DiffCallbackBase<ChatMessageContentItem>() {
        override fun areItemsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            // Rows match by chatId alone, so an updated item for the same chat keeps its row
            // instead of being removed and inserted.
            return oldItem.chatId == newItem.chatId
        }

        override fun areContentsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean {
            // Returning false marks every matched row as changed, so each submission rebinds it
            // even when nothing in it differs.
            return false // Let it update
        }
    }
}
