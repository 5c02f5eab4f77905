/*
 * Reacts to the end of an asynchronous font load, and its mode decides what target is. In mode 0
 * target is a Chip: a failure is ignored and a delivered font makes the chip reapply its text,
 * relayout and redraw. In any other mode target is a FontHolder that is marked loaded and its
 * listener notified, on failure and on asynchronous success.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontRequestCallback extends TextAppearanceFontCallback {
    public final int mode;
    /**
     * A Chip in mode 0 and a FontHolder otherwise; a mismatch makes the callbacks throw
     * ClassCastException.
     */
    public final Object target;

    public FontRequestCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreIndex(int index) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.mode) {
            case 0:
                break;
            default:
                FontHolder fontHolder = (FontHolder) this.target;
                fontHolder.loaded = true;
                PreDrawListener preDrawListener = (PreDrawListener) fontHolder.callbackRef.get();
                // If callbackRef returns null, only the loaded flag is set and nobody is told.
                if (preDrawListener != null) {
                    preDrawListener.notifyCallback();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.e;
                // Setting the text again makes the chip measure it with the new typeface, taking
                // the drawable's text when the drawable draws it and the chip's own text
                // otherwise.
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font resolved synchronously returns here, leaving loaded unchanged and the
                // listener not notified.
                if (fontResolvedSynchronously) {
                    return;
                }
                FontHolder fontHolder = (FontHolder) this.target;
                fontHolder.loaded = true;
                PreDrawListener preDrawListener = (PreDrawListener) fontHolder.callbackRef.get();
                if (preDrawListener != null) {
                    preDrawListener.notifyCallback();
                    return;
                }
        }
    }
}
