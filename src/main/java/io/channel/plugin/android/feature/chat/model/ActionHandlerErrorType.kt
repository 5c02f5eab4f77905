/*
 * Kinds of action-handling failure; only Exception carries data, the wrapped throwable.
 */
package io.channel.plugin.android.feature.chat.model

internal sealed interface ActionHandlerErrorType {
    object NotSupportedVersion : ActionHandlerErrorType
    object Unknown : ActionHandlerErrorType
    data class Exception(val throwable: Throwable) : ActionHandlerErrorType
}
