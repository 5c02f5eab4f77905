/*
 * Converts ISO-8601 duration texts to milliseconds.
 */
package com.dordavel.channel.plugin.android.util;

import org.threeten.bp.Duration;

public class DurationUtils {

    /**
     * An ISO-8601 duration (e.g. "PT30M") in milliseconds; null gives null, a malformed text
     * throws.
     */
    public static Long parse(String text) {
        if (text == null) {
            return null;
        }
        // For example, "PT1H30M" is 90 minutes, or 5,400,000 ms.
        return Duration.parse(text).toMillis();
    }
}
