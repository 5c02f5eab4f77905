/*
 * Gives the plugin its own FrameLayout type, adding nothing to it.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The plugin's plain frame layout: the panes of its composite views (e.g. the loading box). */
public class ChFrameLayout extends FrameLayout {
    public ChFrameLayout(Context context) {
        super(context);
    }

    /**
     * Called by layout inflation with the XML attributes.
     */
    public ChFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each constructor goes straight to FrameLayout's matching one.
     */
    public ChFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
