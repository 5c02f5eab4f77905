/*
 * Keeps channel operations in an entity map state on a store instance looked up by class through
 * getInstance; reset hands off to that state's reset.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.ChannelOperation

internal class ChannelOperationStore: Store() {
    val channelOperations: EntityMapState<ChannelOperation> = EntityMapState()

    override fun reset() {
        channelOperations.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ChannelOperationStore = getInstance(ChannelOperationStore::class.java)
    }
}
