/*
 * Holds one row of the chats list. newInstance inflates the row layout, and bind stores the item's
 * chat id and passes the item to the inner chat view. Click and long-click handlers are set once
 * in init and read the stored id only when pressed. As a result, a reused holder always reports
 * the chat bound last.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsViewHolder(
    binding: ChHolderChatsBinding,
    private val onItemClickListener: OnChatItemClickListener
) : BaseViewHolder<ChHolderChatsBinding>(binding) {

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClickListener: OnChatItemClickListener
        ): ChatsViewHolder {
            // attachToRoot is false, since the list adds the row to the parent itself.
            val binding = ChHolderChatsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ChatsViewHolder(binding, onItemClickListener)
        }
    }

    /**
     * Stays null until the first bind, so clicks before then report nothing.
     */
    private var chatId: String? = null

    init {
        binding.root.setOnClickListener {
            chatId?.let(onItemClickListener::onClick)
        }

        binding.root.setOnLongClickListener {
            chatId?.let(onItemClickListener::onLongClick)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    fun bind(item: ChatMessageContentItem) {
        chatId = item.chatId
        binding.chViewChats.setItem(item)
    }
}
