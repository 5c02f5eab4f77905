/*
 * newSpan returns a new object every call, so SpanList can set one per argument; style is passed
 * to StyleSpan unchanged.
 */
package unnamed;

import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * A look for the arguments of a formatted text: 4 underlines them (the link look), other values
 * are Typeface styles (Typeface.BOLD ...).
 */
public final class StyleEntry {
    public final int style;

    public StyleEntry(int style) {
        this.style = style;
    }

    public Object newSpan() {
        return style == 4 ? new UnderlineSpan() : new StyleSpan(style);
    }
}
