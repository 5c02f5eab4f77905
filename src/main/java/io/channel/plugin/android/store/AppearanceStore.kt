/*
 * Holds the chosen appearance in a state that starts as LIGHT; reset leaves it untouched, so the
 * choice outlives resets, and currentAppearance reads it for the theme helpers.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance

internal class AppearanceStore: Store() {
    val appearance: State<Appearance> = State(Appearance.LIGHT)

    override fun reset() {
        // Appearance is kept across resets
    }

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java)
        }

        /**
         * Falls back to LIGHT when the state yields no value.
         */
        @JvmStatic
        val currentAppearance: Appearance
            get() = get().appearance.get().orElse(Appearance.LIGHT)
    }
}
