package io.channel.plugin.android.view.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The chat plugin's image view.
 */
public class ChImageView extends AppCompatImageView {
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
        int color;
        if (colorSpec instanceof ColorSpec.Argb) {
            color = ((ColorSpec.Argb) colorSpec).getColorInt();
        } else {
            ColorSpec.Semantic semantic = (ColorSpec.Semantic) colorSpec;
            color = ContextCompat.getColor(getContext(), semantic.getColorResId());
            // A ratio of exactly 1.0 keeps the resource's own alpha.
            if (semantic.getAlphaRatio() != 1.0) {
                color = ColorUtils.setAlphaComponent(color, (int) (255 * semantic.getAlphaRatio()));
            }
        }
        setImageTintList(ColorStateList.valueOf(color));
    }
}
