package io.channel.plugin.android.model.api

/** The message a workflow's bot starts the chat with. */
data class NestedMessage(
    val plainText: String? = null,
)
