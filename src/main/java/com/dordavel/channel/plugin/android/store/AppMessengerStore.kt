/*
 * One shared instance, made on first call of get, holds the messenger list that the lounge screens
 * bind to.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState

/** The app messengers the channel is connected to, shown on the lounge home. */
class AppMessengerStore : Store() {
    val appMessengers: CollectionState<AppMessenger> = CollectionState()

    override fun reset() {
        appMessengers.reset()
    }

    companion object {
        @JvmStatic
        fun get(): AppMessengerStore = getInstance(AppMessengerStore::class.java)
    }
}
