/*
 * Shows a host message's text capped at a set number of lines; one boolean switches between that
 * cap and no cap each time onTextClick runs.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ViewClickHandler;

/**
 * The text of a message from the channel's side (a manager or bot). A long message shows its
 * first lines only; a click (ViewClickHandler kind 1) shows it whole or collapses it again.
 */
public class HostMessageTextView extends AppCompatTextView {
    /** Lines shown while the message is collapsed. */
    public static final int COLLAPSED_LINES = 10;

    /**
     * False while collapsed; it starts false to match the cap the constructor sets.
     */
    private boolean expanded;

    public HostMessageTextView(Context context) {
        this(context, null);
    }

    public HostMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The collapsed cap is set before any text arrives, so a long first message already shows
        // only COLLAPSED_LINES lines.
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new ViewClickHandler(1, this));
    }

    public void onTextClick(View v) {
        // Flips the state, then applies it. The first click sets expanded to true and max lines to
        // Integer.MAX_VALUE, which removes the cap; the second click sets it back to 10.
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
