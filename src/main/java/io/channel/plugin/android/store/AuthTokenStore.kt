/*
 * Keeps auth token entities in an entity map state on a store instance looked up by class through
 * getInstance; reset calls that state's own reset.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.store.model.AuthTokenEntity

internal class AuthTokenStore: Store() {
    val authTokens: EntityMapState<AuthTokenEntity> = EntityMapState()

    override fun reset() {
        authTokens.reset()
    }

    companion object {
        @JvmStatic
        fun get(): AuthTokenStore = getInstance(AuthTokenStore::class.java)
    }
}
