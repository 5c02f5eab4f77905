/*
 * Routes plugin events to the host app's listener. When no listener is registered the event is
 * dropped, and only MESSENGER_CLOSED produces a callback.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.ActionType

/** Hands what happened in the plugin's screens to the app's ChannelPluginListener, if one is set. */
object Action {
    @JvmStatic
    fun invoke(type: ActionType) {
        val listener = ChannelIO.getListener() ?: return
        when (type) {
            ActionType.MESSENGER_CLOSED -> listener.onHideMessenger()
            else -> {} // the request types (Api.isRunning) tell the app nothing
        }
    }
}
