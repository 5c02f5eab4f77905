/*
 * The one call a screen makes on its presenter when the screen is destroyed.
 */
package io.channel.plugin.android.base.contract

/** What every presenter offers its view: release ends its bindings and running work. */
interface BasePresenterContract {
    fun release()
}
