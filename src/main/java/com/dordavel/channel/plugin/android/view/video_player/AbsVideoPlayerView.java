/*
 * Base of the chat video players. Subclasses implement pause, and the static helper lets each
 * player react to the shared video signal.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.manager.VideoSignal;

/**
 * A video player in the chat; subclasses play one kind of video.
 */
public abstract class AbsVideoPlayerView extends FrameLayout {

    public AbsVideoPlayerView(Context context) {
        super(context);
    }

    /** Stops playing, keeping the position. */
    public abstract void pause();

    /**
     * Another video started playing: this player pauses unless the signal is for its own video,
     * so only one video plays at a time.
     */
    public static void pauseForOtherVideo(AbsVideoPlayerView view, String videoUrl, VideoSignal signal) {
        // A player with no URL always pauses. Since equals is called on the player's own URL, a
        // signal with a null URL also pauses it.
        if (videoUrl == null || !videoUrl.equals(signal.getVideoUrl())) {
            view.pause();
        }
    }
}
