// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2, not served): only the
// playback position the chat's video view reads; seekTo moves it.
package com.google.android.exoplayer2;

public class SimpleExoPlayer {
    private long position;

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    /**
     * Only seekTo moves this value; nothing plays here, so it never advances as it does in
     * ExoPlayer.
     */
    public long getCurrentPosition() {
        return position;
    }
}
