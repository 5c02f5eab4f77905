/*
 * Sets up a Flexbox layout in its constructor, after XML attributes are read, so wrapping and end
 * alignment override any values given in the layout.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

/** A flow layout: its children fill rows that wrap, each row aligned to the end. */
public class ChEndFlowLayout extends FlexboxLayout {
    public ChEndFlowLayout(Context context) {
        // Delegates, so both constructors get the same wrap and alignment.
        this(context, null);
    }

    public ChEndFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        setJustifyContent(JustifyContent.FLEX_END);
    }
}
