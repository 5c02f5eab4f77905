// Stand-in for ExoPlayer's VideoRendererEventListener, which is not served: the video renderer's
// listener, and the dispatcher that hands its events to that listener.
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;

public interface VideoRendererEventListener {
    /** The first frame was drawn to the surface. */
    void onRenderedFirstFrame(Surface surface);

    /** The renderer's input format changed. */
    void onVideoInputFormatChanged(Format format);

    /** Holds the listener that a renderer's events go to. */
    final class EventDispatcher {
        /**
         * Only held here; ExoPlayer's dispatcher also takes a handler and posts each renderer
         * event to this listener on it.
         */
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
