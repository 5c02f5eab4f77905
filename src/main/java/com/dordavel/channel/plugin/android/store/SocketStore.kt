/*
 * One shared instance from get holds the connection state that LoungeSelector watches; reset
 * clears it, which reads as not connected.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

/** The state of the realtime connection; null while not connected. */
class SocketStore : Store() {
    val socketState: State<SocketStatus> = State()

    override fun reset() {
        socketState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): SocketStore = getInstance(SocketStore::class.java)
    }
}
