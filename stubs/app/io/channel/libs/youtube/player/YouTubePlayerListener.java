// Stand-in for the YouTube player library's listener interface (not served): the player events
// that YouTubePlayerBridge passes on.
package io.channel.libs.youtube.player;

public interface YouTubePlayerListener {
    void onStateChange(PlayerConstants.PlayerState state);

    void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality);

    void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate);

    void onVideoId(String videoId);

    void onError(PlayerConstants.PlayerError error);
}
