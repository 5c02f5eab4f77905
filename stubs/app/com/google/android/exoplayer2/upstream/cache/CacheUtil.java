// Stand-in for ExoPlayer's CacheUtil (com.google.android.exoplayer2.upstream.cache, not served):
// the default cache key of a request, its own key or else its uri.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheUtil {
    private CacheUtil() {
    }

    public static String getKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
