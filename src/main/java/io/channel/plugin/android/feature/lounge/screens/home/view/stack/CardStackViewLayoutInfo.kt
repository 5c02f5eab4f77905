/*
 * Holds one card's mutable placement so the stack can change it in place.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

/** Where the card stack places one card: its top-left corner and size, updated on each measure. */
internal class CardStackViewLayoutInfo(
    var top: Int,
    var left: Int,
    var width: Int,
    var height: Int,
) {
    /**
     * Sets all four values in one call, keeping them consistent.
     */
    fun update(top: Int, left: Int, width: Int, height: Int) {
        this.top = top
        this.left = left
        this.width = width
        this.height = height
    }
}
