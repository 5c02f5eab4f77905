/*
 * A FrameLayout that adds one full-size, centre-cropped ImageView on first use and loads a media
 * item's picture into it with Glide. bind shows the view and installs the tap listener, while
 * close hides it. reset blanks the image and drops the listener but leaves the view visible and
 * the ImageView in place, so the next bind reuses it.
 */
package io.channel.plugin.android.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.WebPage;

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

    /**
     * Created on the first bind and kept for the view's lifetime. It is null before that, which is
     * why reset checks it.
     */
    private ImageView imageView;

    /**
     * Shows one media page of a popup: the image (a link's preview image); a tap runs the listener.
     * The page being the active one and the volume matter only to a playing video, which this
     * view shows by its image.
     */
    public void bind(String messageId, Previewable previewable, boolean activate, boolean volumeOn,
                     Runnable listener) {
        // Only the first bind adds the child. Later binds reuse it, so repeated binds never stack
        // images.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
        // For a web page, the preview image's URL is loaded instead of the page's own URL. A null
        // URL skips loading and leaves whatever drawable the ImageView already holds.
        String url = previewable instanceof WebPage ? ((WebPage) previewable).getPreviewUrl() : previewable.getUrl();
        if (url != null) {
            GlideManager.with(getContext()).load(url).into(imageView);
        }
        // Each bind replaces the previous page's listener with a new lambda around the given
        // Runnable.
        setOnClickListener(view -> listener.run());
    }

    /** Lets go of the page's image and tap listener (the view is recycled for another page). */
    public void reset() {
        if (imageView != null) {
            // Drops the drawable so the recycled view shows nothing from the old page until the
            // next load finishes.
            imageView.setImageDrawable(null);
        }
        setOnClickListener(null);
    }
}
