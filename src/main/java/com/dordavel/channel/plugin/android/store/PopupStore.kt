/*
 * Internal to the plugin, so the app cannot reach it; one shared instance comes from get, and
 * reset drops the popup message.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.model.etc.PopupMessage

/** The popup message shown over the app's screen, or null when no popup is shown. */
internal class PopupStore : Store() {
    val popupMessage: State<PopupMessage> = State()

    override fun reset() {
        popupMessage.reset()
    }

    companion object {
        @JvmStatic
        fun get(): PopupStore = getInstance(PopupStore::class.java)
    }
}
