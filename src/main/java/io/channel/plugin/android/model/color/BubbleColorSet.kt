/*
 * Pairs a text ColorSpec with a background ColorSpec for a bubble.
 */
package io.channel.plugin.android.model.color

data class BubbleColorSet(
    val textColor: ColorSpec,
    val backColor: ColorSpec,
)
