/*
 * Draws one answer button. The label and the click action are fixed when it is built. applyColors
 * paints it later from a bubble color set, so until that call the button keeps the text view's
 * default colors.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.view.base.ChannelThemedView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One answer button under a message that asks the user to pick (its name, its place in the row);
 * a tap runs the click action. It is painted in the channel's bubble colors.
 */
public class HandlingButtonView extends AppCompatTextView implements ChannelThemedView {
    /**
     * The button's position within its row, fixed at construction and exposed as is.
     */
    public final int index;

    public HandlingButtonView(Context context, String name, int index, Function0<Unit> onClick) {
        super(context);
        this.index = index;
        setText(name);
        // The listener ignores the clicked view and only runs the action, so the action can tell
        // buttons apart only through what it captured itself.
        setOnClickListener(view -> onClick.invoke());
    }

    /** Text in the set's text color on a rounded background in its back color. */
    public void applyColors(BubbleColorSet colorSet) {
        setTextColor(getThemedColor(this, colorSet.getTextColor()));
        // A new drawable is made on each call, so calling applyColors again replaces the
        // background rather than changing a shared one.
        GradientDrawable background = new GradientDrawable();
        // The corner radius is 8 density-independent pixels turned into pixels: 16 px at density
        // 2.0 and 24 px at density 3.0.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        background.setColor(getThemedColor(this, colorSet.getBackColor()));
        setBackground(background);
    }
}
