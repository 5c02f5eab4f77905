/*
 * Decides whether the UI is dark: DARK and LIGHT are fixed answers, while SYSTEM follows the night
 * bits of the context's current configuration.
 */
@file:JvmName("ThemeUtils")

package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

/**
 * Whether the UI is shown in dark theme for the current appearance setting
 */
internal fun isShownInDarkTheme(context: Context): Boolean {
    return when (AppearanceStore.currentAppearance) {
        Appearance.DARK -> true
        Appearance.LIGHT -> false
        Appearance.SYSTEM -> context.isSystemDarkTheme
    }
}

/**
 * Masks uiMode to its night bits, so only UI_MODE_NIGHT_YES counts as dark; NO and UNDEFINED both
 * read as light.
 */
internal val Context.isSystemDarkTheme: Boolean get() {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}

/**
 * Same mapping, for a given appearance instead of the stored one.
 */
internal fun isShownInDarkTheme(context: Context, appearance: Appearance): Boolean {
    return when (appearance) {
        Appearance.DARK -> true
        Appearance.LIGHT -> false
        Appearance.SYSTEM -> context.isSystemDarkTheme
    }
}
