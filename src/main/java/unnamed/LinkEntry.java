/*
 * Builds a ClickableSpan whose behavior depends on kind and on an untyped target that is cast only
 * inside the click, so a target of the wrong type fails only when tapped. Any kind other than 1
 * takes the messenger path.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;

/**
 * A tap on an argument of a formatted text; kind picks what it does with target: 1 copies the
 * whole text to the clipboard (target: the ClipboardManager), 2 opens the chat messenger from the
 * user info screen (target: its UserInfoFooterHolder), only when the chat plugin is initialized
 * and booted.
 */
public final class LinkEntry {
    public final int kind;
    public final Object target;

    public LinkEntry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object newSpan() {
        // A new span object on every call, so each place that uses the link gets its own instance.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (kind == 1) {
                    // Reads the text of the widget the span is drawn in, so this branch works only
                    // when the span sits inside a TextView.
                    CharSequence text = ((TextView) widget).getText();
                    ((ClipboardManager) target).setPrimaryClip(ClipData.newPlainText("debug_info", text.toString()));
                    return;
                }
                UserInfoFooterHolder holder = (UserInfoFooterHolder) target;
                // If either check fails the tap does nothing, so the plugin is not asked to open
                // the messenger before it is ready.
                if (ChannelIO.isInitialized() && ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(holder.activity);
                }
            }

            // Sets only the color and does not call super, so the default link underline is not
            // drawn.
            @Override
            public void updateDrawState(TextPaint paint) {
                // The look comes from the StyleEntry beside it, not from the link.
                paint.setColor(paint.linkColor);
            }
        };
    }
}
