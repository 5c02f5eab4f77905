/*
 * Carries channel operations from a response; calling update hands the whole list to
 * ChannelOperationStore's channelOperations through set.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo

import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.store.ChannelOperationStore

internal data class ChannelOperationsResponse(
    val channelOperations: List<ChannelOperation>
) : BaseRepo() {
    override fun update() {
        ChannelOperationStore.get().channelOperations.set(this.channelOperations)
    }
}
