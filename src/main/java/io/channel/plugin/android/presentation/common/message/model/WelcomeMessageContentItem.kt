package io.channel.plugin.android.presentation.common.message.model

/**
 * The channel's welcome message as the home screen's welcome card shows it: written by the
 * channel (its avatar and name), in no chat yet, never deleted or dimmed.
 */
internal class WelcomeMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    plainText: String,
) : BaseMessageContentItem(
    chatId = "",
    messageId = null,
    plainText = plainText,
    blocks = null,
    files = null,
    webPage = null,
    buttons = null,
    form = null,
    timestamp = 0,
    badgeItem = null,
    isMessageDelete = false,
    shouldDim = false,
    messageMeet = null,
)
