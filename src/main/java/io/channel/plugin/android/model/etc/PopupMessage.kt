package io.channel.plugin.android.model.etc

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/** A message to show as a popup over the app, and whether it rings the alarm when it shows. */
internal data class PopupMessage(
    val item: MessageContentItem,
    val shouldRingAlarm: Boolean,
)
