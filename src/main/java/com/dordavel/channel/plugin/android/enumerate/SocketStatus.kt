/*
 * State of the realtime link; only READY is defined.
 */
package com.dordavel.channel.plugin.android.enumerate

/** Where the plugin's realtime connection stands: READY once it is joined and events flow. */
enum class SocketStatus {
    READY,
}
