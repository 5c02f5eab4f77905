/*
 * Maps each action-handling error type to the text shown for it.
 */
@file:JvmName("ActionHandlerErrorTypeKt")

package io.channel.plugin.android.feature.chat.model

import io.channel.plugin.android.model.text.TextSpec

internal fun ActionHandlerErrorType.toTextSpec(): TextSpec {
    // The when is exhaustive over the sealed interface, so adding a new error type forces a branch
    // here.
    return when (this) {
        is ActionHandlerErrorType.Exception -> {
            // Uses the throwable's message untranslated, which is null when the throwable has
            // none; the other two cases use translation keys.
            TextSpec.Plain(throwable.message)
        }
        ActionHandlerErrorType.NotSupportedVersion -> {
            TextSpec.Translate("ch.error.not_supported.title")
        }
        ActionHandlerErrorType.Unknown -> {
            TextSpec.Translate("ch.command.action.toast.temporary_error")
        }
    }
}
