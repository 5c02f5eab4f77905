package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.Choice

/**
 * Overlay payload for a parameter with choices: provides a textual description, zero or more `choices`,
 * and associated validation error state.
 *
 * - `description`: Text shown to the user about the param (may be `null` if absent).
 * - `errorState`: Optional error information produced by validation.
 * - `choices`: List of available choices to display.
 * - `showTitle` / `showList`: UI hints indicating title and list should be shown.
 */
data class ChoicesState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val choices: List<Choice>,
) : OverlayState {
    /**
     * Both flags are fixed in the class body rather than the constructor, so copy() and equals()
     * never change or compare them; every choices overlay shows a title and a list.
     */
    override val showTitle: Boolean = true
    override val showList: Boolean = true
}
