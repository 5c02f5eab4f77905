/*
 * Shared instance from get. The two manager maps are kept apart, so one manager can appear in
 * each; reset clears all three so no manager of an earlier boot remains.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState
import com.dordavel.channel.plugin.android.store.state.EntityMapState

import io.channel.plugin.android.model.api.Manager

/** The channel's managers by id, the ones on duty (operators) and the ids the user follows. */
class ManagerStore : Store() {
    val managers: EntityMapState<Manager> = EntityMapState()
    val operators: EntityMapState<Manager> = EntityMapState()
    val followingManagerIds: CollectionState<String> = CollectionState()

    override fun reset() {
        managers.clear()
        operators.clear()
        followingManagerIds.clear()
    }

    companion object {
        @JvmStatic
        fun get(): ManagerStore = getInstance(ManagerStore::class.java)
    }
}
