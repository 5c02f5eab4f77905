package io.channel.plugin.android.model.api

/** An app installed on the channel, whose commands the chat input offers. */
internal data class App(
    val id: String,
    val title: String?,
    val isBuiltIn: Boolean,
)
