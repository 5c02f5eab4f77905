/*
 * Wraps ProgressBar so the plugin's spinner is always indeterminate and can be tinted with one
 * color.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The plugin's spinning progress indicator (an indeterminate circular progress bar). */
public class ChCircularProgressIndicator extends ProgressBar {
    public ChCircularProgressIndicator(Context context) {
        this(context, null);
    }

    public ChCircularProgressIndicator(Context context, AttributeSet attrs) {
        // Both shorter constructors chain down to the three-argument one, so every instance ends
        // up indeterminate, with the platform's progress bar style unless XML sets another.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ChCircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Colours the spinning indicator. */
    public void setIndicatorColor(int color) {
        // Only the indeterminate drawable is tinted, which is the one this view always shows.
        setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
    }
}
