/*
 * Shared instance from get; screens read the channel and its fetch state separately, and reset
 * clears both together so neither outlives the other.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.model.api.Channel

/** The booted channel (null when not booted) and how its latest fetch stands. */
class ChannelStore : Store() {
    val channelState: State<Channel> = State()
    val channelFetchState: State<FetchState> = State()

    override fun reset() {
        channelState.reset()
        channelFetchState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ChannelStore = getInstance(ChannelStore::class.java)
    }
}
