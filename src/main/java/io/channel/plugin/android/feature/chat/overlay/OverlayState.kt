/*
 * Two flags telling the overlay whether to show its title and list.
 */
package io.channel.plugin.android.feature.chat.overlay

/** What the overlay above the chat input shows: whether a title and a list. */
interface OverlayState {
    val showTitle: Boolean
    val showList: Boolean
}
