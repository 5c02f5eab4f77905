/*
 * An image view whose click handler is installed once, in the constructor. The media action itself
 * lives in a Runnable set by the row, so the same view can be rebound to another message by
 * replacing that Runnable.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ViewClickHandler;

/**
 * The thumbnail of an image or video attached to a chat message; a click (ViewClickHandler kind 8)
 * opens the media through the listener set by the message row.
 */
public class MediaThumbnailView extends AppCompatImageView {
    private Runnable onMediaClick;

    public MediaThumbnailView(Context context) {
        this(context, null);
    }

    public MediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickHandler(8, this));
    }

    public void setOnMediaClickListener(Runnable listener) {
        this.onMediaClick = listener;
    }

    public void onThumbnailClick(View v) {
        // With no listener set, a click does nothing.
        if (onMediaClick != null) {
            onMediaClick.run();
        }
    }
}
