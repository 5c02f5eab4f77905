/*
 * Shows one text of a pair, original or translation, and flips between them on click. setTexts
 * sets the pair and the starting side, and the click handler calls onToggleClick.
 */
package io.channel.plugin.android.feature.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ViewClickHandler;

/**
 * A message's text with its translation: shows the translation when there is one; a click
 * (ViewClickHandler kind 24) switches between the translation and the original.
 */
public class TranslationView extends AppCompatTextView {
    private CharSequence original;
    private CharSequence translated;
    private boolean showOriginal;

    public TranslationView(Context context) {
        this(context, null);
    }

    public TranslationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach here, so every instance gets the toggle listener.
        setOnClickListener(new ViewClickHandler(24, this));
    }

    /** A null translation shows the original only. */
    public void setTexts(CharSequence original, CharSequence translated) {
        this.original = original;
        this.translated = translated;
        // Each new pair opens on the translation when there is one, resetting any earlier toggle.
        this.showOriginal = translated == null;
        refresh();
    }

    public void onToggleClick(View v) {
        // Without a translation, clicks leave showOriginal true.
        if (translated == null) {
            return;
        }
        showOriginal = !showOriginal;
        refresh();
    }

    private void refresh() {
        setText(showOriginal ? original : translated);
    }
}
