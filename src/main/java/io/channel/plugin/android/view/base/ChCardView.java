/*
 * Lets a card take its background as a ColorSpec, resolved against the card's own theme at call
 * time.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import io.channel.plugin.android.model.color.ColorSpec;

/** The plugin's card: a CardView whose background colour may be given as a ColorSpec. */
public class ChCardView extends CardView implements ChannelThemedView {
    public ChCardView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation uses, with the XML attributes.
     */
    public ChCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A semantic colour is read from the view's theme, with its alpha ratio applied. */
    public void setCardBackgroundColor(ColorSpec colorSpec) {
        int color = getThemedColor(this, colorSpec);
        // The int argument picks CardView's own overload, so this is not a recursive call.
        setCardBackgroundColor(color);
    }
}
