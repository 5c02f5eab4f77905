/*
 * Shows the home screen's welcome chat card. When attached outside edit mode, it subscribes to
 * three selectors: the welcome message content, whether new chats are allowed together with a
 * waiting time, and the manager working state. Each subscription is bound to this view. Click
 * listeners are set at construction, and both the card body and the new-chat button call the
 * single `onNewChatClick` callback.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

internal class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(context, attributeSet, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * While null, clicks on the card and on the button do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `isInEditMode` is true in the layout editor's preview, so subscriptions only start in a
        // running app.
        if (!isInEditMode) {
            bindWelcomeMessage(::setWelcomeItem).bind(this)
            ChannelOperationSelectorKt.bindAllowNewChat { allow, waitingTime ->
                binding.chViewWelcomeChat.setChatItemContentAlpha(allow.ifTrue(1.0f, 0.4f))
                binding.chButtonWelcomeCardNewChat.setState(NewChatButton.State.create(allow, waitingTime))
            }.bind(this)
            ChannelOperationSelectorKt.bindWelcomeCardManagerWorkingState { state ->
                binding.chViewWelcomeChatManagerWorkingState.apply {
                    // This sets the visibility of the whole child view, while `setState` below
                    // also sets the child's root visibility for the same state.
                    if (state != ManagerWorkingStateView.State.Hidden) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                binding.chViewWelcomeChatManagerWorkingState.setState(state)
            }.bind(this)
        }
    }

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener(::onWelcomeCardClick)
        binding.chButtonWelcomeCardNewChat.setOnClickListener(::onNewChatButtonClick)
    }

    override fun initBinding(): ChViewWelcomeChatCardBinding =
        ChViewWelcomeChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setWelcomeItem(item: WelcomeMessageContentItem?) {
        // A null item is ignored, so the card keeps showing its previous content.
        item ?: return
        binding.chViewWelcomeChat.setItem(item)
    }

    private fun onWelcomeCardClick(view: View) {
        onNewChatClick?.invoke()
    }

    private fun onNewChatButtonClick(view: View) {
        onNewChatClick?.invoke()
    }
}
