/*
 * Holds the editing state of one slash command being typed: the command, its parameter states in
 * order, the choices, the focused element and a processing flag. create turns raw "name:value"
 * text into parameter states through parseParams. updateParamState returns a new immutable copy
 * with one parameter state swapped in. asPlainText and createParamMap turn the states back into
 * text, or into typed values keyed by each parameter's default name. The derived properties below
 * are computed at construction, so every copy recomputes them.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.Choice
import io.channel.plugin.android.model.api.Command
import io.channel.plugin.android.model.api.ParamDefinition
import unnamed.TextRange

internal data class CommandInputState(
    val command: Command,
    val paramStates: List<CommandParamState>,
    val choices: List<Choice>,
    val focusedElement: FocusedElement?,
    val isProcessing: Boolean
) {
    val commandNameWithPrefix: String = "/${command.name}"
    /**
     * Null when focus is on the placeholder, on nothing, or on an id that no parameter state
     * carries.
     */
    val focusedParameter: CommandParamState? = (focusedElement as? FocusedElement.Param)
        ?.let { focusedParam -> paramStates.firstOrNull { paramState -> paramState.param.id == focusedParam.id } }
    /**
     * With no parameter states, this is ExistRequired if any definition is required and
     * ExecuteDirectly otherwise. With states, it is ExistParameter only while some definitions
     * have no state, e.g. three definitions and two states, and null once every definition has
     * one.
     */
    val placeholderState: CommandPlaceholderType? = if (paramStates.isEmpty()) {
        when {
            command.paramDefinitions?.any { it.required } == true -> CommandPlaceholderType.ExistRequired
            else -> CommandPlaceholderType.ExecuteDirectly
        }
    } else {
        when {
            (command.paramDefinitions?.size ?: 0) > paramStates.size -> CommandPlaceholderType.ExistParameter
            else -> null
        }
    }

    /**
     * Builds "/name a:1 b:2" from the states in order, each as name:value after a space, the same
     * shape parseParams reads; with no states it is just the prefixed command name.
     */
    fun asPlainText(): CharSequence =
        StringBuilder().apply {
            append(commandNameWithPrefix)
            if (paramStates.isNotEmpty()) {
                append(paramStates
                    .map { it.param.name to it.inputValue }
                    .joinToString(separator = " ", prefix = " ", transform = { (n, v) -> "$n:$v" })
                )
            }
        }

    /**
     * Values are trimmed before typing; if two states share a defaultName, associate keeps the
     * later one.
     */
    fun createParamMap(): Map<String, ParamDefinition.TypedValue<*>> {
        return paramStates.associate {(param, inputValue) ->
            param.defaultName to ParamDefinition.TypedValue.create(param.type, inputValue.trim())
        }
    }

    fun updateParamState(newParamState: CommandParamState) : CommandInputState {
        val prevParams = this.paramStates.map { (param, _, _, _) -> param }
        // Matches by equality of the whole parameter definition, not by id; a definition not yet
        // present is appended at the end instead of replacing anything.
        val paramIndex = prevParams.indexOf(newParamState.param)
        val newParamStates = this.paramStates.toMutableList()
        if (paramIndex >= 0) {
            newParamStates[paramIndex] = newParamState
        } else {
            newParamStates.add(newParamState)
        }
        return copy(
            paramStates = newParamStates.toList()
        )
    }

    /**
     * Focus is either the placeholder or a parameter identified by its definition id, which
     * focusedParameter resolves.
     */
    sealed interface FocusedElement {
        object Placeholder : FocusedElement
        data class Param(val id: String) : FocusedElement
    }

    companion object {
        /**
         * With the default empty text this yields only the required parameters, each with an empty
         * value and a zero selection.
         */
        fun create(command: Command, plainText: String = ""): CommandInputState =
            CommandInputState(
                command = command,
                paramStates = parseParams(plainText, command.paramDefinitions ?: emptyList()),
                choices = emptyList(),
                focusedElement = null,
                isProcessing = false
            )

        fun parseParams(plainText: String, paramDefinitions: List<ParamDefinition>) : List<CommandParamState> {
            // Each match is one name:value chunk whose value holds no colon and stops before the
            // next word that contains one; for "a:hello world b:2" the matches are "a:hello world"
            // and "b:2".
            val result = """([^ :]+:[^:]*(?![^ ]*:))""".toRegex().findAll(plainText)
            val words = result.toList().run {
                // Flattens the matches into name, ":", value tokens with a single " " between
                // chunks, so the example becomes [a, :, hello world, " ", b, :, 2].
                buildList {
                    this@run.forEachIndexed { index, matchResult ->
                        buildList {
                            val split = matchResult.value.split(":")
                            split.forEachIndexed { i, name ->
                                if (i != split.lastIndex) {
                                    add(name.trimStart())
                                    add(":")
                                } else {
                                    add(name)
                                }
                            }
                            if (index != this@run.lastIndex) {
                                add(" ")
                            }
                        }.also(::addAll)
                    }
                }
            }.toMutableList()
            // Text with no name:value chunk yields only the required definitions with empty
            // values, in definition order.
            if (words.isEmpty()) {
                return buildList {
                    paramDefinitions.forEach { paramDefinition ->
                        if (paramDefinition.required) {
                            add(
                                CommandParamState(
                                    param = paramDefinition,
                                    inputValue = "",
                                    selection = TextRange.Zero,
                                    isDynamicAdded = false,
                                    needEmptyValidation = false
                                )
                            )
                        }
                    }
                }
            }
            val parsedParams = mutableListOf<CommandParamState>()
            var currentParam: CommandParamState? = null
            // True while waiting for a parameter name; words before the first known name are
            // skipped.
            var hasAddedParameterName = true
            // Each definition is used at most once, so a repeated name such as a second "a" no
            // longer matches and is appended as part of the current value.
            val unusedParamDefinitions = paramDefinitions.toMutableList()
            var index = 0
            while (index <= words.lastIndex) {
                val word = words[index]
                // Only unused definitions can match, so a value word equal to an unused parameter
                // name starts that parameter and ends the current one.
                val matchingParamIndex = unusedParamDefinitions
                    .indexOfFirst { param -> param.name == word }
                if (hasAddedParameterName) {
                    // 일치하는 parameter name을 찾으면 새로운 parameter의 value 작성을 시작
                    if (matchingParamIndex != -1) {
                        currentParam = CommandParamState(
                            param = unusedParamDefinitions[matchingParamIndex],
                            inputValue = "",
                            selection = TextRange.Zero,
                            isDynamicAdded = false,
                            needEmptyValidation = false,
                        )
                        unusedParamDefinitions.removeAt(matchingParamIndex)
                        hasAddedParameterName = false
                    }
                } else if (!(word == ":" && currentParam?.inputValue == "")) {
                    // 새로 추가할 Paramter를 찾은 경우 : parameter를 추가할 수 있게 Parameter Name 작성을 완료하도록 변경.
                    // 같은 word를 parameter name으로 다시 처리
                    if (matchingParamIndex != -1) {
                        currentParam?.also { usedParam ->
                            val trimmedInput = usedParam.inputValue.trim()
                            // The finished parameter is stored trimmed, with its cursor placed at
                            // the end of the value.
                            parsedParams.add(
                                usedParam.copy(
                                    inputValue = trimmedInput,
                                    selection = TextRange(trimmedInput.length, trimmedInput.length)
                                )
                            )
                            currentParam = null
                        }
                        hasAddedParameterName = true
                        // Leaves index unchanged so the same word is read again as the new
                        // parameter's name on the next pass.
                        continue
                    }
                    // 새로운 parameter를 추가해야 하는데, parameter가 일치하는게 없을 때, 현재의 parameter value를 update
                    currentParam = currentParam?.let {
                        val newInputValue = "${it.inputValue}$word"
                        it.copy(
                            inputValue = newInputValue,
                            selection = TextRange(newInputValue.length, newInputValue.length)
                        )
                    }
                }
                index++
            }
            // The parameter still open when the words run out is added with its value as
            // accumulated.
            if (currentParam != null) {
                parsedParams.add(currentParam!!)
            }
            // Required definitions never named in the text are appended after the parsed ones with
            // empty values; unused optional ones are dropped.
            unusedParamDefinitions.forEach { paramDefinition ->
                if (paramDefinition.required) {
                    parsedParams.add(
                        CommandParamState(
                            param = paramDefinition,
                            inputValue = "",
                            selection = TextRange.Zero,
                            needEmptyValidation = false,
                            isDynamicAdded = false
                        )
                    )
                }
            }
            return parsedParams
        }
    }
}
