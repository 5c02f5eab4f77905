/*
 * Lists the row kinds of the chat list, and splits the user's own messages into sending and failed
 * states for text and for files.
 */
package com.dordavel.channel.plugin.android.activity.chat.type

/** What a row of the chat list shows, so the adapter picks its view holder. */
enum class MessageType {
    HOST,
    GUEST,
    SENDING_TEXT,
    FAILED_TEXT,
    SENDING_FILE,
    FAILED_FILE,
    HANDLING_BUTTON,
    LANGUAGE_CHANGE_LOG,
}
