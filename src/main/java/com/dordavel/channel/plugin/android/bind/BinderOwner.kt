/*
 * Defines the owner contract and a set that stores binders. Named binders are kept one per action,
 * and a later one ends and replaces the earlier one; unnamed binders go into a list. Every method
 * locks the set, and unbindAll ends every binder and empties the set so it can be used again.
 */
package com.dordavel.channel.plugin.android.bind

/**
 * Keeps binders (store subscriptions, requests) alive until it is released: presenters,
 * activities and views. A binder given with an action replaces the one kept under that action.
 */
interface BinderOwner {
    fun addBinder(binder: Binder, action: BindAction?)
}

/** The binders of one owner, by action; unbindAll ends every one. */
class BinderSet {
    private val named = HashMap<BindAction, Binder>()
    private val unnamed = ArrayList<Binder>()

    @Synchronized
    fun add(binder: Binder, action: BindAction?) {
        if (action == null) {
            unnamed.add(binder)
        } else {
            // Adding the same binder again under its own action leaves it running; only a
            // different earlier binder is ended.
            named.put(action, binder)?.takeIf { it !== binder }?.unbind()
        }
    }

    @Synchronized
    fun isRunning(action: BindAction): Boolean = named[action]?.isActive == true

    @Synchronized
    fun unbind(action: BindAction) {
        named.remove(action)?.unbind()
    }

    @Synchronized
    fun unbindAll() {
        named.values.forEach { it.unbind() }
        unnamed.forEach { it.unbind() }
        named.clear()
        unnamed.clear()
    }
}
