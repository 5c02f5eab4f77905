/*
 * Static helpers only. The private constructor keeps the class from being instantiated.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import java.util.Locale;

/**
 * The player of a video attached to a chat message: its position read-outs.
 */
public final class AttachmentVideoPlayerView {
    private AttachmentVideoPlayerView() {
    }

    /** A position in milliseconds as the player's time text, minutes:seconds ("1:05"). */
    public static String formatTime(Long positionMs) {
        // Negative positions clamp to 0 and the rest truncates, e.g. 65400 ms is 65 s and shows as
        // 1:05. Minutes are not capped, so 3600000 ms shows as 60:00.
        long seconds = Math.max(0, positionMs) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** A position in milliseconds as whole seconds, the unit of the player's seek bar. */
    public static Integer toSeconds(Long positionMs) {
        return (int) (Math.max(0, positionMs) / 1000);
    }
}
