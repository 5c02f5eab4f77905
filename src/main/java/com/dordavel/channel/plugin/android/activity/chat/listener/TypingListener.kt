/*
 * Reports the chat input's typing state, true while it holds text.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener

/** Told whether the user has text in the chat input (is typing). */
interface TypingListener {
    fun onTypingStateChange(typing: Boolean)
}
