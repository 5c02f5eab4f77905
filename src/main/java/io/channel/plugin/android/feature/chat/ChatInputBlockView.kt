/*
 * Shows a panel that replaces the chat input according to one of four states and forwards taps on
 * its two buttons to an optional listener. setState decides the visibility of four child views one
 * by one, so each state shows its own mix of them. Both click handlers do nothing until
 * chatInputBlockActionListener is assigned.
 */
package io.channel.plugin.android.feature.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputBlockActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatInputBlockBinding
import com.dordavel.channel.plugin.android.enumerate.Transition

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.oneOf

internal class ChatInputBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): BaseView<ChPluginChatInputBlockBinding>(context, attrs) {
    var chatInputBlockActionListener: ChatInputBlockActionListener? = null

    init {
        binding.chButtonChatInputBlockStartNewChat.setOnClickListener {
            chatInputBlockActionListener?.startNewChat(22, Transition.NONE)
        }
        binding.chButtonChatInputBlockWaitingToStart.setOnClickListener {
            chatInputBlockActionListener?.startChatFromWaiting()
        }
    }

    /**
     * Each of the four child views is switched separately, so calling this again fully resets
     * them. For example, Waiting shows only the waiting layout, Blocked shows only the blocked
     * text, and Restartable shows the start-new-chat button along with the closed text.
     */
    fun setState(state: State) {
        when (state) {
            State.Blocked -> binding.chTextChatInputBlockBlocked.visibility = View.VISIBLE
            else -> binding.chTextChatInputBlockBlocked.visibility = View.GONE
        }
        when (state) {
            State.Waiting -> binding.chLayoutChatInputBlockWaitingToStart.visibility = View.VISIBLE
            else -> binding.chLayoutChatInputBlockWaitingToStart.visibility = View.GONE
        }
        when {
            oneOf(state, State.Closed, State.Restartable) -> {
                binding.chTextChatInputBlockClosed.visibility = View.VISIBLE
            }
            else -> binding.chTextChatInputBlockClosed.visibility = View.GONE
        }
        when (state) {
            State.Restartable -> binding.chButtonChatInputBlockStartNewChat.visibility = View.VISIBLE
            else -> binding.chButtonChatInputBlockStartNewChat.visibility = View.GONE
        }
    }

    /**
     * attachToRoot is true, so the inflated layout's children are added directly under this view.
     */
    override fun initBinding() = ChPluginChatInputBlockBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    enum class State {
        Blocked,
        Closed,
        Waiting,
        Restartable,
    }
}
