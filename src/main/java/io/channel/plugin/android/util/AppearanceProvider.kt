package io.channel.plugin.android.util

import android.content.Context

/**
 * Provides the current appearance as a string
 */
internal class AppearanceProvider(private val context: Context) {
    /**
     * Resolves the stored appearance against the system theme each time it is read.
     */
    val appearance: String get() =
        if (isShownInDarkTheme(context)) "dark"
        else "light"
}
