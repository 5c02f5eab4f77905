@file:JvmName("ChannelSelector")

package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

import io.channel.plugin.android.model.api.Channel

/** Runs the action with the booted channel (null when not booted) now and on every change. */
internal fun bindChannel(action: (Channel?) -> Unit): Binder =
    Binder1<Channel>(ChannelStore.get().channelState).bind { action(it) }
