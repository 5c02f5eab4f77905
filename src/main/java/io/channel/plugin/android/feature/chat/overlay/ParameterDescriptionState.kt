package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.ParamDefinition

/**
 * Payload describing a single parameter context: includes an optional `description`,
 * current validation `errorState` (may be `null`), whether the parameter is `required`, and the
 * parameter `type`.
 *
 * - `description`: Optional help text for the parameter.
 * - `errorState`: Optional error info produced by validation.
 * - `required`: Indicates if the parameter must be provided.
 * - `type`: The `ParamDefinition.Type` of the parameter.
 * - `showTitle` / `showList`: UI hints; a title is shown but no list.
 */
data class ParameterDescriptionState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val required: Boolean,
    val type: ParamDefinition.Type,
) : OverlayState {
    /**
     * Unlike the other overlays this one shows a title but no list, since it describes a single
     * parameter; both values are fixed outside the constructor and left out of equality.
     */
    override val showList: Boolean = false
    override val showTitle: Boolean = true
}
