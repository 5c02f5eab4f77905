/*
 * Receives the command input's events while the user builds a command and its parameters.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view

import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.command.input.CommandParamState

/** The command input's events: cancel, execute, moving between parameters and editing them. */
internal interface ChatCommandInputActionListener {
    fun onCommandModeCancel()

    fun onCommandExecuteButtonClick()

    /** Backspace on the placeholder after the last parameter. */
    fun onPlaceholderBackPressed()

    /** Next/done on a parameter or the placeholder. */
    fun onCommandNextClick()

    /**
     * The removed parameter is identified by its id.
     */
    fun onChipRemoved(paramId: String)

    /**
     * Told each time focus moves to another element of the command input.
     */
    fun onFocusedElementChange(focusedElement: CommandInputState.FocusedElement)

    /** A parameter's typed value changed (the state carries the new value). */
    fun onChipStateChanged(paramState: CommandParamState)
}
