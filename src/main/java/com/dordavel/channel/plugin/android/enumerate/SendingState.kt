/*
 * Outgoing message states: awaiting the server's reply, or failed and resendable.
 */
package com.dordavel.channel.plugin.android.enumerate

/** A message being sent waits for the server's answer; a failed one can be sent again. */
enum class SendingState {
    WAITING,
    FAIL,
}
