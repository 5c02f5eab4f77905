/*
 * Carries managers from a response; update passes the list to ManagerStore's operators through
 * add, not set as sibling responses do.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import com.dordavel.channel.plugin.android.store.ManagerStore

import io.channel.plugin.android.model.api.Manager

data class OperatorsResponse(
    val managers: List<Manager>
) : BaseRepo() {
    override fun update() {
        ManagerStore.get().operators.add(managers)
    }
}
