/*
 * Kinds of state a command parameter's typed value can be in: one fine state and, grouped under
 * Error, three ways it can fail.
 */
package io.channel.plugin.android.feature.chat.command.input

/** How a parameter's typed value stands: fine, or wrong in one way. */
sealed interface CommandParamStateType {
    object Idle : CommandParamStateType

    sealed interface Error : CommandParamStateType {
        /** A value is needed and none is typed. */
        object Empty : Error

        /** The value does not read as the parameter's type. */
        object Type : Error

        /** The value is not one of the parameter's choices. */
        object Choice : Error
    }
}
