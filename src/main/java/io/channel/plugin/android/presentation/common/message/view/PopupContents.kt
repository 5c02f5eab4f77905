package io.channel.plugin.android.presentation.common.message.view

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/**
 * Whether a popup's message has nothing for the bubble's message card (no text blocks, files, link
 * preview or buttons), e.g. a message that only carries a form.
 */
internal val MessageContentItem.hasNoPopUpContents: Boolean
    get() = blocks.isNullOrEmpty() && files.isNullOrEmpty() && webPage == null && buttons.isNullOrEmpty()
