/*
 * Text view whose text and hint are stored as TextSpec values and rendered again whenever the app
 * language changes. XML attributes seed the specs and themed colors during construction. Attaching
 * to a window subscribes to language changes through SettingsSelector, and detaching releases that
 * subscription. Every spec setter stores its spec and then calls updateText, which resolves text
 * and hint against the saved context and writes them to the base TextView.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public class ChTextView extends AppCompatTextView implements ChannelThemedView {

    /**
     * Sources for the shown text and hint; while one is null, updateText leaves that value as the
     * base view already holds it.
     */
    private TextSpec textSpec;
    private TextSpec hintTextSpec;

    /**
     * Saved before the attrs check so that views built in code can still resolve specs later.
     */
    private Context context;

    /**
     * Language subscription, non-null only while attached outside edit mode.
     */
    private Binder binder;

    public ChTextView(Context context) {
        super(context, null);
        init(context, null);
    }

    public ChTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs == null) {
            return;
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChTextView);
        try {
            String text = typedArray.getString(R.styleable.ChTextView_ch_tv_text);
            if (text != null) {
                setTextSpec(new TextSpec.Plain(text));
            }

            // Read after the plain text, so when both attributes are set the translation key wins
            // and replaces the plain spec.
            String textKey = typedArray.getString(R.styleable.ChTextView_ch_tv_textKey);
            if (textKey != null) {
                setTextSpec(new TextSpec.Translate(textKey));
            }

            String hintKey = typedArray.getString(R.styleable.ChTextView_ch_tv_hintKey);
            if (hintKey != null) {
                setHintTextSpec(new TextSpec.Translate(hintKey));
            }
        } finally {
            // Recycled in finally so the typed array is returned even if a spec setter throws.
            typedArray.recycle();
        }

        // Colors are applied only when the themed lookup yields a list; otherwise the TextView
        // defaults remain.
        final ColorStateList textColor = getThemedStateColorList(this, attrs, android.R.attr.textColor);
        if (textColor != null) {
            setTextColor(textColor);
        }

        final ColorStateList textHintColor = getThemedStateColorList(this, attrs, android.R.attr.textColorHint);
        if (textHintColor != null) {
            setHintTextColor(textHintColor);
        }

        overrideBackground(this, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // No subscription is made in the layout editor preview.
        if (!isInEditMode()) {
            binder = SettingsSelector.bindLanguage(this::onLanguageChanged);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinds before super and clears the field, so repeated attach and detach cycles hold at
        // most one binder.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }

        super.onDetachedFromWindow();
    }

    /**
     * The language argument is unused: updateText re-resolves each spec from context, and that is
     * how a language switch reaches the text.
     */
    private void onLanguageChanged(Language language) {
        updateText();
    }

    private void updateText() {
        if (textSpec != null) {
            // Writes through the base TextView setter, so the stored spec stays as it is and only
            // the rendered text changes.
            super.setText(textSpec.getText(context));
        }
        if (hintTextSpec != null) {
            super.setHint(hintTextSpec.getText(context));
        }
    }

    public void setText(String text) {
        setTextSpec(new TextSpec.Plain(text));
    }

    public void setText(Spanned spannable) {
        setTextSpec(new TextSpec.Plain(spannable));
    }

    public void setTextKey(String key) {
        setTextSpec(new TextSpec.Translate(key));
    }

    public void setTextSpec(TextSpec textSpec) {
        this.textSpec = textSpec;
        updateText();
    }

    public void setHintTextSpec(TextSpec hintTextSpec) {
        this.hintTextSpec = hintTextSpec;
        updateText();
    }

    /**
     * Runs the same refresh a language change triggers, for callers outside the class.
     */
    public static void updateTextOnLanguage(ChTextView view, Language language) {
        view.onLanguageChanged(language);
    }

    @Deprecated
    @Override
    @SuppressWarnings({"HardwiredColor", "RedundantSuppression"})
    public final void setTextColor(int color) {
        // Raw colors skip theming; the ColorSpec overloads below resolve the color through
        // getThemedColor first.
        super.setTextColor(color);
    }

    public final void setTextColor(ColorSpec colorSpec) {
        super.setTextColor(getThemedColor(this, colorSpec));
    }

    @Deprecated
    @Override
    @SuppressWarnings({"HardwiredColor", "RedundantSuppression"})
    public final void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public final void setHintTextColor(ColorSpec colorSpec) {
        super.setHintTextColor(getThemedColor(this, colorSpec));
    }

    public final void setLinkTextColor(ColorSpec colorSpec) {
        super.setLinkTextColor(getThemedColor(this, colorSpec));
    }

    /** The text spec last set through setTextSpec, or null. */
    public TextSpec getTextSpec() {
        return textSpec;
    }
}
