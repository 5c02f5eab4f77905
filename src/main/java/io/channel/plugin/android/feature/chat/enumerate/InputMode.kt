/*
 * Two modes the chat input switches between: text or command.
 */
package io.channel.plugin.android.feature.chat.enumerate

/** What the chat input takes: plain text, or an app command. */
enum class InputMode {
    Text,
    Command,
}
