package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

/** The new message shown as an in-app popup (none while the lounge home is open). */
class PopupStore : Store() {
    val popupMessage: State<Message> = State()

    override fun reset() {
        popupMessage.reset()
    }

    companion object {
        @JvmStatic
        fun get(): PopupStore = getInstance(PopupStore::class.java)
    }
}
