package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.Command

/**
 * UI payload for a command overlay: contains a list of `commands` and indicates
 * that the overlay should render a list but not a title.
 *
 * - `commands`: command items to present.
 * - `showList`: indicates the client should render the provided commands.
 * - `showTitle`: this overlay does not show a title (false).
 */
internal data class CommandOverlayState(
    val commands: List<Command>,
) : OverlayState {
    /**
     * Fixed outside the constructor, so no command overlay can be built with a title; copy() and
     * equality ignore both flags.
     */
    override val showTitle: Boolean = false
    override val showList: Boolean = true
}
