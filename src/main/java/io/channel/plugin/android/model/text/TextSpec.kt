package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.extension.translate

/**
 * Common TextSpec entity
 * There are 2 types of entities
 * Plain: just a text that can be directly rendered
 * Translate: text should be translated based on the current language
 */
internal interface TextSpec {
    /**
     * Returns null when there is no text to show; callers must handle a null result.
     */
    fun getText(context: Context): CharSequence?

    data class Plain internal constructor(private val text: CharSequence?) : TextSpec {
        override fun getText(context: Context): CharSequence? {
            return text
        }
    }

    /**
     * The mapper defaults to identity, and JvmOverloads lets Java callers omit it.
     */
    data class Translate @JvmOverloads internal constructor(
        private val translationKey: String?,
        private val mapper: (String) -> CharSequence = { it }
    ) : TextSpec {
        override fun getText(context: Context): CharSequence? {
            // A failing settings lookup falls back to no language
            val language: Language? = runCatching { SettingsStore.get().language.get() }.getOrNull()
            // A null key yields null without calling the mapper; the mapper only sees the
            // translated string.
            return translationKey?.translate(context, language)?.let { mapper(it) }
        }
    }
}
