// Stand-in for the YouTube player library's YouTubePlayerBridge (not served): what the player page
// reports is passed on to every registered listener.
package io.channel.libs.youtube.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls listeners on the calling thread with enums; the library's bridge parses page strings and
 * posts to the main thread.
 */
public class YouTubePlayerBridge {
    public final List<YouTubePlayerListener> listeners = new ArrayList<>();

    public void notifyStateChange(PlayerConstants.PlayerState state) {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(state);
        }
    }

    public void notifyPlaybackQualityChange(PlayerConstants.PlaybackQuality quality) {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackQualityChange(quality);
        }
    }

    public void notifyPlaybackRateChange(PlayerConstants.PlaybackRate rate) {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackRateChange(rate);
        }
    }

    public void notifyVideoId(String videoId) {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onVideoId(videoId);
        }
    }

    public void notifyError(PlayerConstants.PlayerError error) {
        for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onError(error);
        }
    }
}
