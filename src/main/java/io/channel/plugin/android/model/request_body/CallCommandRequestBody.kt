/*
 * A request body for running a command, made of a chat reference, input values, the Trigger that
 * started it and a language.
 */
package io.channel.plugin.android.model.request_body

import io.channel.plugin.android.model.event.Trigger

/**
 * chat is nullable and input values may be null, so a command can run without a chat.
 */
internal data class CallCommandRequestBody(
    val chat: Input?,
    val input: Map<String, Any?>,
    val trigger: Trigger,
    val language: String,
) {
    data class Input(
        val id: String,
        val type: String,
    )
}
