/*
 * Holds the current AlfWarningType in a State that starts at AlfWarningType.Auto; reset delegates
 * to that State, and get fetches this class's instance from the base Store's getInstance.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.AlfWarningType
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

internal class AlfWarningStore: Store() {
    val alfWarningTypeState: State<AlfWarningType> = State(AlfWarningType.Auto)

    override fun reset() {
        alfWarningTypeState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): AlfWarningStore {
            return getInstance(AlfWarningStore::class.java) as AlfWarningStore
        }
    }
}
