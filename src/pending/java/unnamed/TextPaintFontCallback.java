/*
 * Wraps another font callback so that a retrieved typeface is first applied to the given TextPaint
 * through the text appearance, then passed on with the same synchronous flag; a failure reason is
 * forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextPaintFontCallback extends FontLoadCallback {
    public final TextAppearanceSpec fontApplier;
    public final Context context;
    public final TextPaint paint;
    public final FontLoadCallback delegate;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        // Applying first means the paint already uses the typeface when the delegate is called.
        this.fontApplier.applyTypeface(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, synchronous);
    }
    public TextPaintFontCallback(final TextAppearanceSpec fontApplier, final Context context, final TextPaint paint, final FontLoadCallback delegate) {
        super();
        this.fontApplier = fontApplier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }
}
