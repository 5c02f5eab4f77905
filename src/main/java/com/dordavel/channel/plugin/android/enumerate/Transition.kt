/*
 * Screen transition choices: no animation, or a slide from the right or from the bottom.
 */
package com.dordavel.channel.plugin.android.enumerate

/** The animation a plugin screen is opened or closed with. */
enum class Transition {
    NONE,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_BOTTOM,
}
