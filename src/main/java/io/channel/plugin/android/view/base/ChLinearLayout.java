/*
 * A LinearLayout subclass with no behaviour of its own. Each constructor passes its arguments
 * straight to the matching LinearLayout constructor, so it inflates and styles exactly like the
 * platform class.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The plugin's plain linear layout (e.g. the rows of the chat input, the home screen's app widget list). */
public class ChLinearLayout extends LinearLayout {
    public ChLinearLayout(Context context) {
        super(context);
    }

    public ChLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
