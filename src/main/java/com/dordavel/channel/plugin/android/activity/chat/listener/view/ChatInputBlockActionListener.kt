/*
 * Implemented by the chat screen, which answers startNewChat with a result code and leaves
 * startChatFromWaiting empty.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view

import com.dordavel.channel.plugin.android.enumerate.Transition

/** The blocked input's buttons: start a new chat, or start the chat that waits to start. */
interface ChatInputBlockActionListener {
    fun startNewChat(requestCode: Int, transition: Transition)

    fun startChatFromWaiting()
}
