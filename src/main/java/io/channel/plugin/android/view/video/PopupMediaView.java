package io.channel.plugin.android.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The full-screen pop-up that shows a message's photo or video over the chat.
 */
public class PopupMediaView extends FrameLayout {
    public PopupMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the pop-up on any close event (its value is not used). */
    public void close(Object event) {
        setVisibility(View.GONE);
    }
}
