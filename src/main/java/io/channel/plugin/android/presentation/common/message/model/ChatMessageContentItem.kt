/*
 * Builds a message content item for a user chat from a message that may be null. With no message,
 * every message-derived field is null, the timestamp falls back through orElse(0), and the deleted
 * flag is false.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.plainText2

/**
 * chatId always comes from userChat, even without a message. The item is dimmed when the message
 * is deleted or the chat state is "closed".
 */
internal class ChatMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    val updatedAt: Long,
    val isAi: Boolean,
    badgeItem: BadgeItem?,
    val userChat: UserChat,
    message: Message?,
) : BaseMessageContentItem(
    chatId = userChat.id,
    messageId = message?.id,
    plainText = message?.plainText2,
    blocks = message?.blocks,
    files = message?.files,
    webPage = message?.webPage,
    buttons = message?.buttons,
    form = message?.form,
    timestamp = message?.createdAt.orElse(0),
    badgeItem = badgeItem,
    isMessageDelete = message?.isDeleted == true,
    shouldDim = message?.isDeleted == true || userChat.state == "closed",
    messageMeet = message?.meet,
)
