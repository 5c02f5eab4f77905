/*
 * A ChLinearLayout that adds nothing. Its two constructors forward to the parent's, and it has no
 * three-argument constructor, so no defStyleAttr can be passed.
 */
package io.channel.plugin.android.view.round_corner;

import android.content.Context;
import android.util.AttributeSet;

import io.channel.plugin.android.view.base.ChLinearLayout;

/** The rounded pane of the chat input that holds the text field and its buttons. */
public class ChInverseRoundCornerLayout extends ChLinearLayout {
    public ChInverseRoundCornerLayout(Context context) {
        super(context);
    }

    public ChInverseRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
