/*
 * Keeps one process-wide SocketManager that records typing events only while the socket store
 * reports READY.
 */
package io.channel.plugin.android.socket

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.store.SocketStore

/**
 * The realtime connection to the chat server. Typing events only make sense live: they go out
 * while the connection is READY and are dropped otherwise; the last one sent is kept.
 */
class SocketManager private constructor() {
    var lastTyping: Typing? = null
        private set

    fun typing(typing: Typing) {
        // Any other status, null included, drops the event and leaves lastTyping as it was.
        if (SocketStore.get().socketState.get() != SocketStatus.READY) return
        lastTyping = typing
    }

    companion object {
        private val instance = SocketManager()

        @JvmStatic
        fun get(): SocketManager = instance
    }
}
