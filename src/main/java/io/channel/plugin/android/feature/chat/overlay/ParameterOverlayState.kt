package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.ParamDefinition

/**
 * UI payload for a parameter overlay: contains the list of parameter definitions to show
 * and indicates the overlay should render a list with a title.
 *
 * - `parameterDefinitions`: list of `ParamDefinition` values to present.
 * - `showList` / `showTitle`: UI hints indicating the client should render the parameter list and a title.
 */
data class ParameterOverlayState(
    val parameterDefinitions: List<ParamDefinition>,
) : OverlayState {
    /**
     * Fixed outside the constructor, so every parameter overlay shows a title and a list, even
     * when parameterDefinitions is empty.
     */
    override val showTitle: Boolean = true
    override val showList: Boolean = true
}
