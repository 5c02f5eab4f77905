/*
 * Builds a message content item that keeps a marketing entry and alert level alongside fields
 * taken from a nullable message.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.plainText2
import io.channel.plugin.android.model.enumerate.AlertLevel

/**
 * With no message, chatId becomes an empty string rather than null. No badge is ever set, and
 * shouldDim is always false, even for a deleted message.
 */
internal class MessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    val marketing: Marketing?,
    val alertLevel: AlertLevel?,
    message: Message?,
) : BaseMessageContentItem(
    chatId = message?.chatId ?: "",
    messageId = message?.id,
    plainText = message?.plainText2,
    blocks = message?.blocks,
    files = message?.files,
    webPage = message?.webPage,
    buttons = message?.buttons,
    form = message?.form,
    timestamp = message?.createdAt.orElse(0),
    badgeItem = null,
    isMessageDelete = message?.isDeleted == true,
    shouldDim = false,
    messageMeet = message?.meet,
)
