/*
 * Builds a dialog view in code: a vertical column holding a title, a description and a
 * right-aligned row of buttons. The constructor makes all the views once. setTitle and
 * setDescription fill the text views and show or hide them, each addButton appends a colored
 * button whose click runs its listener and dismisses, and show displays the dialog. Color specs
 * become color ints through resolve, and sizes in dp become pixels through dp.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The plugin's confirmation dialog: a title, a description and a row of buttons, each with its
 * own background and text color. A button click runs its listener and then closes the dialog.
 * Setters return the dialog so calls chain, ending with show().
 */
public class ChannelDialog {

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView descriptionView;
    private final LinearLayout buttonRow;

    public ChannelDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);

        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(18f);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        // The text views start hidden, so an unset title or description takes no space.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        descriptionView = new TextView(context);
        descriptionView.setPadding(0, dp(8), 0, 0);
        descriptionView.setVisibility(View.GONE);
        root.addView(descriptionView);

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.END);
        buttonRow.setPadding(0, dp(16), 0, 0);
        root.addView(buttonRow);

        dialog.setContentView(root);
    }

    public ChannelDialog setTitle(String title) {
        titleView.setText(title);
        // Null or empty text hides the view, so the layout closes the gap.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ChannelDialog setDescription(String description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Adds a button after the earlier ones; the listener (may be null) runs before the dialog closes. */
    public ChannelDialog addButton(String text, ColorSpec backgroundColor, ColorSpec textColor, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        button.setTextColor(resolve(textColor));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(resolve(backgroundColor));
        button.setBackground(background);
        // The listener runs before dismiss, so a null listener gives a button that only closes the
        // dialog.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only buttons after the first get an 8dp start margin, so the gap sits between buttons
        // and not at the row's start.
        if (buttonRow.getChildCount() > 0) {
            params.setMarginStart(dp(8));
        }
        buttonRow.addView(button, params);
        return this;
    }

    /** Whether the back key closes the dialog. */
    public ChannelDialog allowBackpress(boolean allow) {
        // A dialog that is not cancelable also keeps a touch outside from closing it.
        dialog.setCancelable(allow);
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public ChannelDialog setCanceledOnTouchOut(boolean cancel) {
        // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so calling it
        // after allowBackpress(false) lets the back key close the dialog again.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private int resolve(ColorSpec spec) {
        if (spec instanceof ColorSpec.Argb) {
            // An Argb spec is already a color int and is used as is.
            return ((ColorSpec.Argb) spec).getColorInt();
        }
        // Any spec that is not Argb is taken as Semantic.
        ColorSpec.Semantic semantic = (ColorSpec.Semantic) spec;
        // A semantic spec is looked up in the context and then its alpha is scaled: a ratio of 0.5
        // gives (int) 127.5, which is 127 of 255.
        int color = ContextCompat.getColor(context, semantic.getColorResId());
        // A ratio of exactly 1.0 keeps the resource's own alpha.
        return semantic.getAlphaRatio() == 1.0
            ? color
            : ColorUtils.setAlphaComponent(color, (int) (255 * semantic.getAlphaRatio()));
    }

    private int dp(int value) {
        // Scales by the screen density and rounds: 20dp at density 2.625 is 52.5, which rounds to
        // 53 pixels.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Adds a ready-made button (e.g. cancel): its text in the messenger's language; it only closes the dialog. */
    public ChannelDialog addButton(com.dordavel.channel.plugin.android.enumerate.ButtonType type) {
        // A key without a string resource shows the key itself as the button text.
        return addButton(
            com.dordavel.channel.plugin.android.util.ResUtils.getString(context, type.getTextKey()),
            new ColorSpec.Semantic(com.dordavel.channel.plugin.android.R.color.ch_bg_black_lighter),
            new ColorSpec.Semantic(com.dordavel.channel.plugin.android.R.color.ch_txt_black_darkest),
            null);
    }

    /** Adds a button in these color ints (see the ColorSpec form). */
    public ChannelDialog addButton(String text, int backgroundColor, int textColor, View.OnClickListener listener) {
        // Both ints are wrapped as Argb specs, so resolve passes them through unchanged.
        return addButton(text, new ColorSpec.Argb(backgroundColor),
            new ColorSpec.Argb(textColor), listener);
    }
}
