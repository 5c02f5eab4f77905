// Stand-in for the YouTube player library's PlayerConstants (the chat plugin's embedded YouTube
// player, not served): the values the player page reports.
package io.channel.libs.youtube.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    public enum PlaybackQuality { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }

    public enum PlayerError { UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER }

    public enum PlaybackRate {
        UNKNOWN(1f), RATE_0_25(0.25f), RATE_0_5(0.5f), RATE_1(1f), RATE_1_5(1.5f), RATE_2(2f);

        private final float rate;

        PlaybackRate(float rate) {
            this.rate = rate;
        }

        /** The rate as the player page's script takes it. */
        public float toFloat() {
            return rate;
        }
    }
}
