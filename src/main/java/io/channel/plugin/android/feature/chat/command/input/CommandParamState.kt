/*
 * Holds one command parameter's value, cursor selection and flags. It classifies the value once at
 * construction as Idle or as an empty, type or choice error, so each copy with a new value gets
 * its own classification.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.ParamDefinition
import unnamed.TextRange

internal data class CommandParamState(
    val param: ParamDefinition,
    val inputValue: String,
    val selection: TextRange,
    val isDynamicAdded: Boolean,
    val needEmptyValidation: Boolean
) {
    val commandParamStateType: CommandParamStateType =
        when {
            // Checks run in order: an empty value is an error only when needEmptyValidation is set
            // and is Idle otherwise, while a blank value such as "  " is a type error.
            needEmptyValidation && isEmptyError() -> CommandParamStateType.Error.Empty
            inputValue.isEmpty() -> CommandParamStateType.Idle
            isTypeError() -> CommandParamStateType.Error.Type
            isChoiceError() -> CommandParamStateType.Error.Choice
            else -> CommandParamStateType.Idle
        }

    private fun isChoiceError(): Boolean {
        // Parameters without choices never get a choice error.
        return param.choices?.let { choices ->
            val choiceStrList = choices.map { it.valueAsString }
            !choiceStrList.contains(inputValue.trim())
        } ?: false
    }

    private fun isEmptyError(): Boolean = inputValue.isEmpty()

    private fun isTypeError(): Boolean {
        if (inputValue.isBlank()) return true
        return when(param.type) {
            ParamDefinition.Type.String, ParamDefinition.Type.Unknown -> false
            // Conversion does not trim, so "5 " fails as an Int even though the choice check would
            // trim it.
            ParamDefinition.Type.Int -> inputValue.toIntOrNull() == null
            ParamDefinition.Type.Bool ->
                inputValue.lowercase().let { value -> value != "true" && value != "false" }
            ParamDefinition.Type.Float -> inputValue.toFloatOrNull() == null
        }
    }
}
