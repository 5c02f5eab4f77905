/*
 * A Material TabLayout whose mode, gravity and indicator are fixed in code. Both constructors
 * reach the two-argument one, which applies these settings after the superclass has read the XML
 * attributes, so they win over the layout file.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The plugin's tab layout (the lounge's bottom tabs): tabs fill the width, no indicator. */
public class ChTabLayout extends TabLayout {
    public ChTabLayout(Context context) {
        this(context, null);
    }

    public ChTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
        setSelectedTabIndicatorHeight(0);
    }
}
