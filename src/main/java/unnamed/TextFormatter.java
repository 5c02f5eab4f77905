/*
 * Formats a string resource with arguments, then finds each argument's text in the result and
 * spans it: either with a click span calling one listener, or with the spans a SpanList makes.
 * Both read the string through AppContext's application.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * Builds message text with tappable parts.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Formats the string resource with args and makes each arg's text in the result a link that
     * runs onClick. The TextView needs LinkMovementMethod for the links to take taps.
     */
    public static SpannableStringBuilder format(@StringRes int format, final View.OnClickListener onClick, Object... args) {
        String text = AppContext.instance.application.getString(format, args);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Object arg : args) {
            String part = String.valueOf(arg);
            // Only the first occurrence is found: with the text "5 of 5" from args 5 and 5, both
            // spans go on the first "5".
            int start = text.indexOf(part);
            // An empty argument, or one the format prints differently from String.valueOf (1000
            // under %,d prints 1,000), gets no span.
            if (part.isEmpty() || start < 0) {
                continue;
            }
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClick.onClick(widget);
                }
            }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Formats the string resource with args and puts spans' spans (styles, taps) on each arg's
     * text in the result. The TextView needs LinkMovementMethod for the taps.
     */
    public static SpannableStringBuilder format(SpanList spans, @StringRes int format, Object... args) {
        String text = AppContext.instance.application.getString(format, args);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Object arg : args) {
            String part = String.valueOf(arg);
            int start = text.indexOf(part);
            if (part.isEmpty() || start < 0) {
                continue;
            }
            // A new span list per argument, since one span object can cover only one range.
            for (Object span : spans.newSpans()) {
                builder.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
