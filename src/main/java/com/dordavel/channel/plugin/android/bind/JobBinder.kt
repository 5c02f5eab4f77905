/*
 * Ties a Binder's active state and its unbinding to the lifetime of a coroutine Job, which it
 * cancels.
 */
package com.dordavel.channel.plugin.android.bind

import kotlinx.coroutines.Job

class JobBinder(private val job: Job) : Binder() {

    override val isActive: Boolean
        get() = job.isActive

    override fun unbind() {
        job.cancel(null)
    }
}
