// Stand-in for ExoPlayer's CacheKeyFactory (com.google.android.exoplayer2.upstream.cache, not
// served): turns a request into the key its data is cached under.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);
}
