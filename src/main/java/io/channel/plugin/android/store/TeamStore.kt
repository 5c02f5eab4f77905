/*
 * Keeps teams in an entity map state on a store instance looked up by class; reset calls clear on
 * the map rather than reset.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.Team

internal class TeamStore: Store() {
    val teams: EntityMapState<Team> = EntityMapState()

    override fun reset() {
        teams.clear()
    }

    companion object {
        @JvmStatic
        fun get(): TeamStore = getInstance(TeamStore::class.java)
    }
}
