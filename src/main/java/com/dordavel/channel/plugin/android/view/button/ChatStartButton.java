/*
 * A card-style start button whose look follows a StartButtonState. ENABLED uses a left-to-right
 * two-colour gradient from ColorSelector, tints the icon and text, and raises the card. DISABLED
 * and DIMMED use flat resource colours with no elevation. setState picks the icon and label, then
 * reapplies the theme. onAttachedToWindow rebuilds the gradient from the current selector colours
 * on every attach. Clicks on the inner card reach onClick, which forwards them to the stored
 * listener only while the view is enabled.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatStartBinding;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.extension.ImageViews;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.base.view.BaseView;
import io.channel.plugin.android.selector.ColorSelector;

public class ChatStartButton extends BaseView<ChPluginViewChatStartBinding> implements View.OnClickListener {
    /**
     * Set through the overridden setOnClickListener, so no platform click listener is placed on
     * this view. Clicks come only from the inner card.
     */
    private OnClickListener listener;
    /**
     * Stays null until setTheme runs, which first happens in onAttachedToWindow.
     */
    private GradientDrawable gradientDrawable;
    /**
     * White is used until the first attach supplies the selector's text colour.
     */
    private int textColor = Color.WHITE;
    private StartButtonState state = StartButtonState.ENABLED;
    private Binder channelBinder;

    public ChatStartButton(Context context) {
        super(context);
        init(context);
    }

    public ChatStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatStartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        getBinding().chCardChatStartButton.setOnClickListener(this);

        // Below API 21 the existing background is faded to alpha 0. From API 21 on it is replaced
        // with a transparent colour.
        if(Build.VERSION.SDK_INT < 21) {
            getBackground().setAlpha(0);
        }
        else {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
        // Lets children, such as the elevated card, draw outside their own bounds.
        setClipChildren(false);
    }

    /**
     * Stores the text colour and builds a fresh gradient before reapplying, so the ENABLED branch
     * of applyTheme sees both values.
     */
    private void setTheme(int color1, int color2, int textColor) {
        this.textColor = textColor;
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        color1,
                        color2
                }
        );

        applyTheme();
    }

    /**
     * Only the ENABLED branch uses gradientDrawable and textColor. The other two branches use
     * fixed resource colours and differ only in the icon and text colour.
     */
    private void applyTheme() {
        switch (state) {
            case ENABLED:
                getBinding().chLayoutChatStartButton.setBackground(gradientDrawable);
                ImageViews.setTint(getBinding().chImageChatStartButton, textColor);
                getBinding().chTextChatStartButton.setTextColor(textColor);
                // Six dp, converted to pixels for the card elevation.
                getBinding().chCardChatStartButton.setCardElevation(Utils.dpToPx(6));
                break;
            case DISABLED:
                getBinding().chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(getBinding().chImageChatStartButton, R.color.ch_txt_black_dark);
                getBinding().chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_dark));
                getBinding().chCardChatStartButton.setCardElevation(0);
                break;
            case DIMMED: {
                getBinding().chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(getBinding().chImageChatStartButton, R.color.ch_txt_black_darkest);
                getBinding().chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_darkest));
                getBinding().chCardChatStartButton.setCardElevation(0);
                break;
            }
        }
    }

    @Override
    public ChPluginViewChatStartBinding initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        return ChPluginViewChatStartBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Colours are read again on every attach, so selector changes show up when the view is
        // attached again.
        setTheme(
                ColorSelector.getSafeColor(),
                ColorSelector.getGradientColor(),
                ColorSelector.getTextColor()
        );
    }

    @Override
    public void onClick(View v) {
        // Checks this view's enabled flag, so clicks are dropped while it is disabled or when no
        // listener is set.
        if(listener != null && isEnabled()) listener.onClick(v);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    /**
     * ENABLED and DIMMED share the send icon and the start-new-chat label, differing only in
     * colours via applyTheme. DISABLED shows the hand-wave icon and the disabled label.
     */
    public void setState(StartButtonState buttonState) {
        state = buttonState;
        switch (buttonState) {
            case ENABLED:
            case DIMMED: {
                getBinding().chImageChatStartButton.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_send_filled)
                );
                // The label is looked up by string key through ResUtils, not by resource id.
                getBinding().chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.start_new_chat"));
                break;
            }
            case DISABLED: {
                getBinding().chImageChatStartButton.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_hand_wave)
                );
                getBinding().chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.disabled_chat"));
                break;
            }
        }
        applyTheme();
    }
}
