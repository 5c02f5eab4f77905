/*
 * Subscribes when constructed and runs the block again on every emission. It remembers the last
 * values so revoke can replay them; unbind ends the subscription.
 */
package com.dordavel.channel.plugin.android.bind

import rx.Observable
import rx.Subscription

/**
 * Runs a block with the latest values of some store states, now and whenever one of them
 * changes, until unbound; revoke runs it again with the same values.
 */
class StoreBinder(private val values: Observable<Array<Any?>>, private val block: (Array<Any?>) -> Unit) : Binder() {
    /**
     * Declared before the subscription so its initializer runs first; a value emitted during
     * subscribe is therefore not reset to null afterwards.
     */
    private var latest: Array<Any?>? = null
    private val subscription: Subscription = values.subscribe { v ->
        latest = v
        block(v)
    }

    override val isActive: Boolean
        get() = !subscription.isUnsubscribed

    fun revoke() {
        // Does nothing before the first emission; after unbind it still replays the last values it
        // saw.
        latest?.let(block)
    }

    override fun unbind() {
        subscription.unsubscribe()
    }
}
