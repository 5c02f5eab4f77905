/*
 * Writes warnings and errors to the Android log under one fixed tag, filtered by a settable
 * minimum level that starts at WARN.
 */
package unnamed

import android.util.Log

object Logger3 {
    private const val TAG = "Jalsano"

    var level: Int = Log.WARN

    fun setLogLevel(level: Int) {
        this.level = level
    }

    // Verbose, debug and info messages are not written to the log.
    fun v(msg: String, throwable: Throwable? = null) {
    }

    fun d(msg: String, throwable: Throwable? = null) {
    }

    fun i(msg: String, throwable: Throwable? = null) {
    }

    fun w(msg: String, throwable: Throwable? = null) {
        // With the default WARN level both w and e write. Setting level to ERROR silences w.
        // Setting it to ASSERT silences both.
        if (level <= Log.WARN) {
            Log.w(TAG, msg, throwable)
        }
    }

    fun e(msg: String, throwable: Throwable? = null) {
        if (level <= Log.ERROR) {
            Log.e(TAG, msg, throwable)
        }
    }
}
