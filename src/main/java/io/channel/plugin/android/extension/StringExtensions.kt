package io.channel.plugin.android.extension

import android.content.Context

import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * The text of this translation key (e.g. "ch.common.yes") from the plugin's string resources, or
 * the key itself when there is none. The resources hold one set of texts, so the language asked
 * for does not change the result.
 */
fun String.translate(context: Context, language: Language? = null): String = ResUtils.getString(context, this)

/** The text of the translation key, as key.translate(context). */
fun translate(key: String, context: Context): String = key.translate(context)
