/*
 * Extends the AppCompat edit text with a single-slot text listener and helpers for reading the
 * text. The TextWatcher is added once, in the constructor. After each edit it forwards the full
 * text to whatever Action1 is set at that moment, so the listener can be set, replaced or cleared
 * at any time.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import io.channel.plugin.android.model.text.TextSpec;

import rx.functions.Action1;

/** The plugin's text field: one listener gets the whole text after every change. */
public class WatchedEditText extends AppCompatEditText {
    private Action1<String> watchedTextChangedListener;

    public WatchedEditText(Context context) {
        this(context, null);
    }

    public WatchedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is told while no listener is set.
                if (watchedTextChangedListener != null) watchedTextChangedListener.call(s.toString());
            }
        });
    }

    /**
     * Replaces any earlier listener, since only one is kept. Passing null stops the callbacks.
     */
    public void setWatchedTextChangedListener(Action1<String> listener) {
        this.watchedTextChangedListener = listener;
    }

    /** The text typed, never null. */
    public String getString() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    public boolean isEmpty() {
        return getString().isEmpty();
    }

    /** The hint from a translation key of the plugin's texts. */
    public void setHintTextKey(String key) {
        // A null key clears the hint instead of looking up a text.
        setHint(key == null ? null : new TextSpec.Translate(key).getText(getContext()));
    }
}
