/*
 * Pairs a saved command's id with its plain text.
 */
package io.channel.plugin.android.model

data class SavedCommand(
    val id: String,
    val plainText: String
)
