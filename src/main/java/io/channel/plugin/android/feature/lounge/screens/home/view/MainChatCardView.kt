/*
 * Displays the main chat preview card: a message preview, an input-style button that opens the
 * chat, and an optional manager working-state line. setItem stores the chat id that the click
 * handlers installed in init read. Until setItem runs, taps and long presses do nothing. The
 * callbacks are public vars read at click time, so the host can assign them at any point without
 * reinstalling listeners.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChatOperation

internal class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewMainChatCardBinding =
        ChViewMainChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both callbacks default to no-ops, so clicks before the host assigns them are ignored.
     */
    var onChatClick: (chatId: String) -> Unit = {}
    var onChatLongClick: (chatId: String) -> Unit = {}

    /**
     * Stays null until setItem; every click handler skips its callback while it is null.
     */
    private var chatId: String? = null

    init {
        binding.chViewMainChat.setOnClickListener {
            chatId?.let(onChatClick)
        }

        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let(onChatLongClick)
            // Returning true consumes the long press even when chatId is null, so no normal click
            // follows it.
            true
        }

        // The input button opens the same chat as tapping the preview itself.
        binding.chButtonMessageInputView.setOnClickListener {
            chatId?.let(onChatClick)
        }
    }

    fun setItem(messageItem: ChatMessageContentItem) {
        this.chatId = messageItem.chatId

        binding.chViewMainChat.setItem(messageItem)
        // AI messages get a different placeholder key than ordinary chats.
        binding.chButtonMessageInputView.setButtonTextKey(
            if (messageItem.isAi) "ch.alf.input_placeholder" else "ch.message_input.placeholder"
        )

        messageItem.userChat.bindChatOperation {
            // A null operation hides the working-state line entirely.
            if (it == null) {
                binding.chViewMainChatManagerWorkingState.visibility = View.GONE
            } else {
                binding.chViewMainChatManagerWorkingState.visibility = View.VISIBLE
                // The state is built as a non-member on the main page, with an empty
                // responseDelays list. The expected response delay is hidden only when the chat's
                // handlingType is "alf".
                binding.chViewMainChatManagerWorkingState.setState(
                    ManagerWorkingStateView.State.create(
                        isMember = false,
                        isOnline = it.inOperation,
                        expectedResponseDelay = ExpectedResponseDelay.fromValue(it.expectedResponseDelay),
                        awayOption = AwayOption.fromValue(it.awayOption),
                        nextOperationAt = it.nextOperatingAt,
                        responseDelays = listOf(),
                        forceHideExpectedResponseDelay = messageItem.userChat.handlingType == "alf",
                        forceHideUtilTextView = false,
                        isMainPage = true
                    )
                )
            }
        }.bind(this)
    }
}
