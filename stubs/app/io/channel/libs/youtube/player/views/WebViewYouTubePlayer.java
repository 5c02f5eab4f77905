// Stand-in for the YouTube player library's WebViewYouTubePlayer (not served): the WebView that
// hosts the player page; commands are run as script calls in that page.
package io.channel.libs.youtube.player.views;

import android.content.Context;
import android.webkit.WebView;

import io.channel.libs.youtube.player.PlayerConstants;

public class WebViewYouTubePlayer extends WebView {
    public WebViewYouTubePlayer(Context context) {
        super(context);
    }

    /** Sets the playback speed in the player page. */
    public void applyPlaybackRate(PlayerConstants.PlaybackRate rate) {
        loadUrl("javascript:setPlaybackRate(" + rate.toFloat() + ")");
    }
}
