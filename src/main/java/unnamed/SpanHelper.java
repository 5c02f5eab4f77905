/*
 * Wraps a string so that tapping anywhere in it calls a given click listener.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Tappable pieces of message text.
 */
public final class SpanHelper {
    private SpanHelper() {
    }

    /**
     * The whole text as one link that runs onClick; the TextView needs LinkMovementMethod.
     */
    public static SpannableString clickableText(final View.OnClickListener onClick, String text) {
        SpannableString span = new SpannableString(text);
        // Exclusive at both ends, so text later inserted at either edge is not part of the link;
        // empty text gives no tappable area.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
