/*
 * A list state whose reads never give null; each change sets a new list and leaves the earlier
 * list objects untouched.
 */
package com.dordavel.channel.plugin.android.store.state

/** A list of values; observers get the whole list after every change. */
open class CollectionState<T> : State<List<T>>(emptyList()) {

    override fun get(): List<T> = super.get() ?: emptyList()

    fun addAll(items: Collection<T>?) {
        if (items.isNullOrEmpty()) return
        set(get() + items)
    }

    fun clear() {
        set(emptyList())
    }
}
