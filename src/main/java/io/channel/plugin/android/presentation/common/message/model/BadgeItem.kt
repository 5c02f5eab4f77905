package io.channel.plugin.android.presentation.common.message.model

/**
 * A badge carries either an unread count or an alert count.
 */
internal sealed class BadgeItem {
    data class Unread(val unread: Int) : BadgeItem()
    data class Alert(val alert: Int) : BadgeItem()
}
