/*
 * Instances are made by reflection through each class's no-argument constructor, so every store
 * needs one; isAccessible lets a non-public constructor work.
 */
package com.dordavel.channel.plugin.android.store.base

/** A holder of plugin state, one instance per class; reset empties it (shutdown, new boot). */
abstract class Store {

    abstract fun reset()

    companion object {
        private val instances = HashMap<Class<*>, Store>()

        // Synchronized so two threads asking at once still get one instance.
        @JvmStatic
        @Synchronized
        fun <T : Store> getInstance(type: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return instances.getOrPut(type) { type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() } as T
        }

        /** Resets every store made so far. */
        @JvmStatic
        @Synchronized
        fun resetAll() {
            instances.values.forEach { it.reset() }
        }
    }
}
