/*
 * Holds raw color ints, not ColorSpec values, for background, gradient and icon.
 */
package io.channel.plugin.android.model.color

data class ChannelButtonColorSet(
    val backgroundColor: Int,
    val gradientColor: Int,
    val iconColor: Int
)
