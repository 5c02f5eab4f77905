/*
 * Builds a message content item from explicit values instead of a Message. Callers supply every
 * field themselves, including the timestamp and the deletion and dimming flags.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage

import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form

/**
 * Each argument goes to BaseMessageContentItem unchanged and nothing is derived, so nothing here
 * ties shouldDim to isMessageDelete or to any chat state. chatId is non-null, so no empty-string
 * fallback is needed.
 */
internal class PreviewMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    badgeItem: BadgeItem?,
    chatId: String,
    messageId: String?,
    plainText: String?,
    blocks: List<Block>?,
    files: List<File>?,
    webPage: WebPage?,
    buttons: List<Button>?,
    form: Form?,
    timestamp: Long,
    isMessageDelete: Boolean,
    shouldDim: Boolean,
    messageMeet: MessageMeet?,
) : BaseMessageContentItem(
    badgeItem = badgeItem,
    chatId = chatId,
    messageId = messageId,
    plainText = plainText,
    blocks = blocks,
    files = files,
    webPage = webPage,
    buttons = buttons,
    form = form,
    timestamp = timestamp,
    isMessageDelete = isMessageDelete,
    shouldDim = shouldDim,
    messageMeet = messageMeet
)
