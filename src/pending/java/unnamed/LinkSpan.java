/*
 * Clickable span that draws its text in the paint's link color; the click listener is passed to
 * BaseLinkSpan.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;

public final class LinkSpan extends BaseLinkSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
    }

    public LinkSpan(View.OnClickListener clickListener) {
        super(clickListener);
    }
}
