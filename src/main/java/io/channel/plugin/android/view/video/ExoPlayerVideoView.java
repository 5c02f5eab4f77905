/*
 * A VideoView with one helper that seeks and starts in a single call. Its only constructor takes
 * an AttributeSet, so it is created from XML or with an explicit null.
 */
package io.channel.plugin.android.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The messenger's inline video player (on the platform's media player).
 */
public class ExoPlayerVideoView extends VideoView {
    public ExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Continues playback from the given position in milliseconds (for example after re-attach). */
    public void resumeAt(Long positionMs) {
        // seekTo takes an int, so positions beyond Integer.MAX_VALUE ms (about 24.8 days) are
        // clamped in long arithmetic before the cast instead of wrapping to a negative value.
        seekTo((int) Math.min(Integer.MAX_VALUE, positionMs));
        start();
    }
}
