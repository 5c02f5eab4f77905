/*
 * Thin static wrappers over android.util.Log that always write under one fixed tag. The methods
 * that take a format run String.format first, so a literal percent sign in those messages must be
 * written as %%.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: printf-style messages written to the Android log under one tag.
 */
public final class Logger2 {
    private static final String TAG = "Carrot";

    private Logger2() {
    }

    public static void debug(String format, Object... args) {
        // String.format uses the default locale, so numbers in the message follow the device's
        // locale.
        Log.d(TAG, String.format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    /**
     * The throwable's stack trace follows the message; a null throwable logs the message alone.
     */
    public static void error(Throwable t, String format, Object... args) {
        Log.e(TAG, String.format(format, args), t);
    }

    /** A failure with a plain message (no format arguments) and its stack trace. */
    public static void logError(Throwable t, String message) {
        // The message goes to Log unformatted, so a percent sign in it is printed as written.
        Log.e(TAG, message, t);
    }

    /** A recoverable failure with a plain message and its stack trace. */
    public static void logWarning(Throwable t, String message) {
        // Logs at warning level, unlike the other throwable methods, which log at error level.
        Log.w(TAG, message, t);
    }

    /** A caught exception that has no message of its own to add. */
    public static void logException(Throwable t) {
        // String.valueOf turns a null exception message into the text null, so Log always gets a
        // non-null message.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /** The throwable's stack trace alone, with its message. */
    public static void error(Throwable t) {
        // Produces the same output as logException.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
