/*
 * A request body that pairs a chat reference with autocomplete arguments and a language for a
 * command autocomplete call.
 */
package io.channel.plugin.android.model.request_body

import io.channel.plugin.android.feature.chat.model.AutoCompleteArg

internal data class CallCommandAutoCompleteRequestBody(
    val chat: Input,
    val input: List<AutoCompleteArg>,
    val language: String,
) {
    /**
     * Identifies the chat by its id and type string.
     */
    data class Input(
        val id: String,
        val type: String,
    )
}
