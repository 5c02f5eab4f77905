/*
 * A plain two-value enum with no server string attached.
 */
package io.channel.plugin.android.enumerate

/**
 * Screen edge an in-app message bubble is anchored to.
 */
enum class BubblePosition {
    TOP,
    BOTTOM,
}
