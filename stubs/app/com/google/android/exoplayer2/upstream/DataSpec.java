// Stand-in for ExoPlayer's DataSpec (com.google.android.exoplayer2.upstream, not served): the
// requested uri and the optional cache key.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final String key;

    public DataSpec(Uri uri, String key) {
        this.uri = uri;
        this.key = key;
    }
}
