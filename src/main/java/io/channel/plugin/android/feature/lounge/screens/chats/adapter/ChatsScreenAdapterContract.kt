/*
 * Declares the model side that the chats adapter implements: it takes a whole new item list along
 * with a callback passed on with it.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import unnamed.VoidCallback

internal interface ChatsScreenAdapterContract {

    interface Model {
        fun setItems(items: List<ChatMessageContentItem>, onSubmit: VoidCallback)
    }
}
