/*
 * Base for the lounge's tab screens, which stay inert until initialize runs once. Before that,
 * resume and pause do nothing; after it, they forward to the subclass hooks. Detaching the view
 * from its window releases the presenter.
 */
package io.channel.plugin.android.feature.lounge.screens

import android.content.Context

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle

import androidx.viewbinding.ViewBinding

internal abstract class TabScreenView<T: ViewBinding>(
    context: Context,
) : BaseView<T>(context, autoAttachToRoot = true) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    abstract val presenter: BasePresenterContract

    var initialized = false
        private set

    fun initialize() {
        if (initialized) {
            return
        }

        onInitialized()
        // Set only after onInitialized returns, so if onInitialized throws, the screen stays
        // uninitialized and a later initialize call tries again.
        initialized = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.release()
    }

    abstract fun onInitialized()

    open fun onResume() {}

    open fun onPause() {}

    fun resume() {
        if (!initialized) {
            return
        }

        onResume()
    }

    fun pause() {
        if (!initialized) {
            return
        }

        onPause()
    }
}
