/*
 * Adds ColorSpec tinting to AppCompatImageView for the plugin's images; ChAvatarView builds on it.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The chat plugin's image view.
 */
public class ChImageView extends AppCompatImageView implements ChannelThemedView {
    public ChImageView(Context context) {
        super(context);
    }

    public ChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the image with the color; a semantic color is read from the view's theme. */
    public void setTint(ColorSpec colorSpec) {
        // Resolved to a plain int now, and the tint keeps that value afterward.
        int color = getThemedColor(this, colorSpec);
        // Uses the same color for every state, replacing any tint set earlier or from XML.
        setImageTintList(ColorStateList.valueOf(color));
    }
}
