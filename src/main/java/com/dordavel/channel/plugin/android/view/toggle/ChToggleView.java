/*
 * Switch whose label is a translation key resolved again on each language change. Its check
 * changes reach one stored listener, together with a flag telling whether the change came from the
 * user. init reads the key and themed colors from XML and registers a single internal dispatcher
 * with the base class; the public listener setters only swap the stored listener that the
 * dispatcher calls. setChecked with an explicit flag overrides isInUserAction for the length of
 * that change, and the language subscription lasts only from attach to detach.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

import androidx.appcompat.widget.SwitchCompat;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public final class ChToggleView extends SwitchCompat implements ChannelThemedView {

    /**
     * Translation key for the label, set only from XML; null clears the label.
     */
    private String textKey;

    private Binder binder;
    /**
     * True except during setChecked(checked, isUserAction), which sets it for that call and then
     * restores true.
     */
    private boolean isInUserAction = true;
    private OnCheckedValueChangedListener listener;

    public ChToggleView(Context context) {
        super(context, null);
        init(null);
    }

    public ChToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Initializer
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read only when XML attributes exist, so a toggle built in code keeps
            // a null key.
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ChToggleView);
            try {
                textKey = typedArray.getString(R.styleable.ChToggleView_ch_toggle_textKey);
            } finally {
                typedArray.recycle();
            }

            final ColorStateList textColor = getThemedStateColorList(this, attrs, android.R.attr.textColor);
            if (textColor != null) {
                setTextColor(textColor);
            }

            final ColorStateList trackColor =
                getThemedStateColorList(this, attrs, R.attr.trackTint);
            if (trackColor != null) {
                setTrackTintList(trackColor);
            }

            // In the layout editor the on and off labels are blanked.
            if (isInEditMode()) {
                setTextOn("");
                setTextOff("");
            }
        }

        // Calls the base setter directly because the override below only stores listeners; this
        // hook must stay registered for any listener to fire.
        super.setOnCheckedChangeListener(this::dispatchCheckValueChanged);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            binder = SettingsSelector.bindLanguage(this::onLanguageChanged);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinds after super and clears the field so the next attach subscribes afresh.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    private void onLanguageChanged(Language language) {
        setTextKey(language, textKey);
    }

    private void setTextKey(Language lang, String textKey) {
        // The label is set only here, so it appears once a language callback has run.
        if (textKey != null) {
            setText(ResUtils.getString(getContext(), lang, textKey));
        } else {
            setText(null);
        }
    }

    public void setChecked(boolean checked, boolean isUserAction) {
        // CompoundButton fires its listener synchronously inside setChecked when the state
        // changes, so the dispatcher sees this flag. With no change no callback runs, and the flag
        // is reset to true afterward either way.
        isInUserAction = isUserAction;
        setChecked(checked);
        isInUserAction = true;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Null clears whichever listener was stored, including one set through
        // setOnCheckedValueChangedListener, since both share one field.
        if (listener == null) {
            this.listener = null;
            return;
        }

        // Adapts the plain listener by dropping the user-action flag.
        this.listener = (view, isChecked, isUserAction) -> {
            listener.onCheckedChanged(view, isChecked);
        };
    }

    public void setOnCheckedValueChangedListener(OnCheckedValueChangedListener listener) {
        this.listener = listener;
    }

    private void dispatchCheckValueChanged(CompoundButton button, boolean isChecked) {
        // Reads the field once so the null check and the call use the same listener; the toggle
        // itself is passed on, not the button argument.
        final OnCheckedValueChangedListener callback = listener;
        if (callback != null) {
            callback.onCheckValueChanged(this, isChecked, isInUserAction);
        }
    }

    /**
     * The dispatcher ignores the button argument.
     */
    public static void notifyCheckValueChanged(ChToggleView view, CompoundButton button, boolean isChecked) {
        view.dispatchCheckValueChanged(button, isChecked);
    }

    /**
     * isUserAction is unused here, and listener must be non-null.
     */
    public static void notifyCheckedChanged(CompoundButton.OnCheckedChangeListener listener, ChToggleView view, boolean isChecked, boolean isUserAction) {
        listener.onCheckedChanged(view, isChecked);
    }

    public static void updateTextKeyOnLanguage(ChToggleView view, Language language) {
        view.onLanguageChanged(language);
    }

    /**
     * Resolves the spec through the theme before applying it.
     */
    public void setBackgroundColor(ColorSpec colorSpec) {
        super.setBackgroundColor(getThemedColor(this, colorSpec));
    }

    public void setTextColor(ColorSpec colorSpec) {
        super.setTextColor(getThemedColor(this, colorSpec));
    }

    @Deprecated
    @Override
    @SuppressWarnings({"HardwiredColor", "RedundantSuppression"})
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    @Deprecated
    @Override
    @SuppressWarnings({"HardwiredColor", "RedundantSuppression"})
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * Callback receiving the toggle, its new state and whether the change counts as a user action.
     */
    public interface OnCheckedValueChangedListener {
        void onCheckValueChanged(ChToggleView buttonView, boolean isChecked, boolean isUserAction);
    }
}
