/*
 * One shared instance, made on first call of get, holds the three settings as observable states.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

/**
 * The messenger's settings: its language (the boot's, or the device's when the boot named none),
 * whether messages show translated, and whether new messages ring and vibrate.
 */
class SettingsStore : Store() {
    val language: State<Language> = State()
    val showTranslation: State<Boolean> = State(true)
    val raiseSoundVibrate: State<Boolean> = State(true)

    override fun reset() {
        // Only the language is reset; the translation and sound flags start as true and keep their
        // values across a reset.
        language.reset()
    }

    companion object {
        @JvmStatic
        fun get(): SettingsStore = getInstance(SettingsStore::class.java)
    }
}
