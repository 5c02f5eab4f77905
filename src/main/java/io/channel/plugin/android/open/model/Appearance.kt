/*
 * Names the three theme choices the plugin's colors are picked for.
 */
package io.channel.plugin.android.open.model

/**
 * Theme of the plugin's screens: always light, always dark, or following the system setting.
 */
enum class Appearance {
    LIGHT,
    DARK,
    SYSTEM,
}
