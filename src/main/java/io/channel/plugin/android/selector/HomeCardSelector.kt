/*
 * Adapts store data for the home screen's cards: the chat's operation by delegation, and the
 * welcome card rebuilt from the channel whenever it changes.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem

/** Runs the action with the operation this chat runs under (see ChannelOperationSelectorKt). */
internal fun UserChat?.bindChatOperation(action: (ChannelOperation?) -> Unit): Binder =
    ChannelOperationSelectorKt.bindChatOperation(this, action)

/** Runs the action with the channel's welcome message (null without one) now and on every change. */
internal fun bindWelcomeMessage(action: (WelcomeMessageContentItem?) -> Unit): Binder =
    Binder1<Channel>(ChannelStore.get().channelState).bind { channel ->
        val welcomeMessage = channel?.welcomeMessage
        // A channel without a welcome message, or no channel at all, emits null instead of
        // skipping, so the action also hears when a welcome message is removed.
        action(
            if (welcomeMessage == null) null
            else WelcomeMessageContentItem(channel.avatarUrl, channel.name, welcomeMessage)
        )
    }
