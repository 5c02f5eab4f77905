/*
 * Draws a clickable image button on an oval background; the fill color and the icon tint are set
 * separately.
 */
package com.dordavel.channel.plugin.android.component.bezier;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The plugin's round icon button: a filled rounded shape (back color) with its icon tinted in the
 * content color.
 */
public class BezierButton extends AppCompatImageView {
    private final GradientDrawable back = new GradientDrawable();

    public BezierButton(Context context) {
        this(context, null);
    }

    public BezierButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setShape(GradientDrawable.OVAL);
        // Color 0 is fully transparent in Android's ARGB ints, so the oval shows nothing until
        // setBackColor is called.
        back.setColor(0);
        setBackground(back);
        setClickable(true);
    }

    public void setBackColor(int color) {
        back.setColor(ColorStateList.valueOf(color));
    }

    public void setContentColor(int color) {
        // SRC_IN keeps the icon's shape and replaces its colors with the given color.
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
