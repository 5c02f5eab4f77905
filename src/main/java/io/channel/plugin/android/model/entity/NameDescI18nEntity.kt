/*
 * Resolves display text from the device's language code at each read, so a locale change shows at
 * the next access.
 */
package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.api.NameDesc

import java.util.Locale

/**
 * Something with a default name and description plus translations by language code: name and
 * description are the device language's, or the defaults where it has none.
 */
interface NameDescI18nEntity {
    val defaultName: String
    val defaultDescription: String?
    val nameDescI18nMap: Map<String, NameDesc>?

    val name: String
        get() = nameDescI18nMap?.get(Locale.getDefault().language)?.name ?: defaultName

    /**
     * A device in "fr" with no "fr" entry, or with one whose description is null, gets
     * defaultDescription.
     */
    val description: String?
        get() = nameDescI18nMap?.get(Locale.getDefault().language)?.description ?: defaultDescription
}
