/*
 * A plain FrameLayout subclass with the three standard view constructors, so it can be inflated
 * from XML with or without a default style attribute. It adds no behavior of its own.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The plugin's framed box (e.g. the home screen's "more messengers" button, the alert badge). */
public class ChBorderLayout extends FrameLayout {
    public ChBorderLayout(Context context) {
        super(context);
    }

    public ChBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
