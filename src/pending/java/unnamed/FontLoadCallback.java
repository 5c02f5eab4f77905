/*
 * Applies a font result to its target unless cancelled: a retrieved typeface is applied as given,
 * and on failure the typeface supplied at construction is applied instead. Setting cancelled to
 * true stops both paths; the failure code and the boolean flag are not read.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontCallbackBase {
    public boolean cancelled;
    public final Typeface typeface;
    public final FontTarget callbackTarget;

    public FontLoadCallback(FontTarget fontTarget, Typeface typeface) {
        this.typeface = typeface;
        this.callbackTarget = fontTarget;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!this.cancelled) {
            this.callbackTarget.applyTypeface(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            this.callbackTarget.applyTypeface(typeface);
        }
    }
}
