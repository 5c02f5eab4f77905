/*
 * Holds one nullable WorkflowEntry in a State; reset clears it, and get looks up this class's
 * instance through the base Store's getInstance, casting the result.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.model.api.WorkflowEntry

class WorkflowEntryStore : Store() {
    val workflowEntry: State<WorkflowEntry?> = State()

    override fun reset() {
        workflowEntry.reset()
    }

    companion object {
        @JvmStatic
        fun get(): WorkflowEntryStore {
            return getInstance(WorkflowEntryStore::class.java) as WorkflowEntryStore
        }
    }
}
