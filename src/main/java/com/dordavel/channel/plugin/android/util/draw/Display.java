/*
 * Reads the display height in pixels from the context's resources.
 */
package com.dordavel.channel.plugin.android.util.draw;

import android.content.Context;

/** The screen's size in pixels. */
public class Display {

    /** The height of the display the context shows on, in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
