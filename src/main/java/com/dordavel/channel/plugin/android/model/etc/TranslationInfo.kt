/*
 * Holds one message's translated text. isTranslated looks at the text alone, so a language set
 * without text still reads as untranslated.
 */
package com.dordavel.channel.plugin.android.model.etc

/**
 * A message's translation: the language it is shown in and the translated text; null text means
 * the original is shown.
 */
data class TranslationInfo(
    val messageId: String,
    val language: String? = null,
    val text: String? = null,
) {
    val isTranslated: Boolean
        get() = text != null
}
