package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import io.channel.plugin.android.model.color.ColorSpec;

/** The plugin's card: a CardView whose background colour may be given as a ColorSpec. */
public class ChCardView extends CardView {
    public ChCardView(Context context) {
        super(context);
    }

    public ChCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A semantic colour is read from the view's theme, with its alpha ratio applied. */
    public void setCardBackgroundColor(ColorSpec colorSpec) {
        int color;
        if (colorSpec instanceof ColorSpec.Argb) {
            color = ((ColorSpec.Argb) colorSpec).getColorInt();
        } else {
            ColorSpec.Semantic semantic = (ColorSpec.Semantic) colorSpec;
            color = ContextCompat.getColor(getContext(), semantic.getColorResId());
            if (semantic.getAlphaRatio() != 1.0) {
                color = ColorUtils.setAlphaComponent(color, (int) (255 * semantic.getAlphaRatio()));
            }
        }
        setCardBackgroundColor(color);
    }
}
