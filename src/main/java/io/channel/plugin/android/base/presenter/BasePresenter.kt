/*
 * Owns two kinds of work for a screen: binders kept in a BinderSet, and coroutines launched in
 * presenterScope under one SupervisorJob. release ends both by unbinding every binder and
 * cancelling the job's children. The job itself stays active, so the scope can still launch after
 * a release.
 */
package io.channel.plugin.android.base.presenter

import android.util.Log

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.BinderSet

import io.channel.plugin.android.base.contract.BasePresenterContract

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * A presenter keeps the binders (store bindings, requests) and coroutines it starts until the
 * view releases it; a binder bound under an action replaces the running one of that action.
 */
abstract class BasePresenter : BasePresenterContract, BinderOwner {
    private val binders = BinderSet()
    /**
     * A SupervisorJob, so a failing child does not cancel its siblings or the scope.
     */
    private val job = SupervisorJob()

    /**
     * Coroutines of this presenter, on the main thread, cancelled by release. A request that fails
     * in one (an unreachable server) ends that coroutine only: the screen shows errors through its
     * own requests' error handlers.
     */
    protected val presenterScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + job + CoroutineExceptionHandler { _, error -> Log.w("BasePresenter", error) }
    )

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.add(binder, action)
    }

    /**
     * True while the binder kept under that action is still active.
     */
    protected fun isRunning(action: BindAction): Boolean = binders.isRunning(action)

    protected fun unbind(action: BindAction) {
        binders.unbind(action)
    }

    protected fun unbindAll() {
        binders.unbindAll()
    }

    override fun release() {
        unbindAll()
        job.cancelChildren()
    }
}
