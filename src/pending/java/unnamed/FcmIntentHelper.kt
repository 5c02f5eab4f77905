/*
 * Recognises FCM message intents and exposes FCMBroadcastReceiver's request-code counter.
 */
package unnamed

import android.content.Intent
import tech.jalsano.push.FCMBroadcastReceiver

object FcmIntentHelper {
    fun isFCMMessage(intent: Intent): Boolean {
        val action = "com.google.android.c2dm.intent.RECEIVE"
        if (intent.action == action) {
            val messageType = intent.getStringExtra("message_type")
            // A missing message_type, or the value "gcm", counts as a message; any other type does
            // not.
            if (messageType == null || messageType == "gcm") {
                return true
            }
        }
        return false
    }

    /**
     * This object holds no counter of its own; every read and write goes straight to
     * FCMBroadcastReceiver.
     */
    var requestCodeCounter: Int
        get() = FCMBroadcastReceiver.requestCodeCounter
        set(value) {
            FCMBroadcastReceiver.requestCodeCounter = value
        }
}
