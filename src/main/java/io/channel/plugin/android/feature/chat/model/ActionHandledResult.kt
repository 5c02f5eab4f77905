/*
 * Outcomes of handling an action: success is either a WAM with its app id and request body or a
 * web URL, failure carries an error type, and Close carries a WAM id.
 */
package io.channel.plugin.android.feature.chat.model

internal sealed interface ActionHandledResult {

    sealed interface Success : ActionHandledResult {
        data class Wam(
            val appId: String,
            val wamId: String,
            val wamDataRequestBody: WamDataRequestBody
        ) : Success
        data class Web(val url: String) : Success
    }

    sealed interface Fail : ActionHandledResult {
        /**
         * Not a data class, so two Error instances compare by identity, not by type.
         */
        class Error(val type: ActionHandlerErrorType) : Fail
    }

    data class Close(val wamId: String) : ActionHandledResult
}
