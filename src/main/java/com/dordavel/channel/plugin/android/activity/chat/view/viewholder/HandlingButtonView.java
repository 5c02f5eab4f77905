package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One answer button under a message that asks the user to pick (its name, its place in the row);
 * a tap runs the click action. It is painted in the channel's bubble colors.
 */
public class HandlingButtonView extends AppCompatTextView {
    public final int index;

    public HandlingButtonView(Context context, String name, int index, Function0<Unit> onClick) {
        super(context);
        this.index = index;
        setText(name);
        setOnClickListener(view -> onClick.invoke());
    }

    /** Text in the set's text color on a rounded background in its back color. */
    public void applyColors(BubbleColorSet colorSet) {
        setTextColor(resolve(colorSet.getTextColor()));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        background.setColor(resolve(colorSet.getBackColor()));
        setBackground(background);
    }

    private int resolve(ColorSpec spec) {
        if (spec instanceof ColorSpec.Argb) {
            return ((ColorSpec.Argb) spec).getColorInt();
        }
        ColorSpec.Semantic semantic = (ColorSpec.Semantic) spec;
        int color = ContextCompat.getColor(getContext(), semantic.getColorResId());
        // A ratio of exactly 1.0 keeps the resource's own alpha.
        return semantic.getAlphaRatio() == 1.0 ? color : ColorUtils.setAlphaComponent(color, (int) (255 * semantic.getAlphaRatio()));
    }
}
