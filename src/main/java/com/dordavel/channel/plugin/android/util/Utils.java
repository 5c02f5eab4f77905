/*
 * Small helpers for request ids, badge counts and dp-to-pixel conversion.
 */
package com.dordavel.channel.plugin.android.util;

import java.util.UUID;

public class Utils {

    /**
     * A request id for a message being sent: the creation time and a random part, so two
     * messages created in the same millisecond still differ.
     */
    public static String generateRequestId(long createdAt) {
        // createdAt 1000 gives "1000-" followed by the first eight characters of a random UUID.
        return createdAt + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** Pixels for a length in dp on this device's screen. */
    public static float dpToPx(float dp) {
        // Uses the system resources, so the density is the default display's and no context is
        // needed.
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** A badge count as text; with limit, counts over 99 show as "99+". */
    public static String getCount(int count, boolean limit) {
        // With limit, 99 stays "99" and 100 becomes "99+".
        return limit && count > 99 ? "99+" : String.valueOf(count);
    }

    /** Density-independent pixels in pixels of the context's display. */
    public static float dpToPx(android.content.Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
