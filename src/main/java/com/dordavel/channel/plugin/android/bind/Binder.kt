/*
 * A base binder that is always active and ends nothing; subclasses override both. bind registers
 * the binder with an owner under an optional action and returns it for chaining.
 */
package com.dordavel.channel.plugin.android.bind

/** Something to end when its owner is released: a store subscription or a running request. */
open class Binder {

    /** Whether it still runs: a request not yet answered, a subscription not yet ended. */
    open val isActive: Boolean
        get() = true

    open fun unbind() {
    }

    @JvmOverloads
    fun bind(owner: BinderOwner, action: BindAction? = null): Binder {
        owner.addBinder(this, action)
        return this
    }
}
