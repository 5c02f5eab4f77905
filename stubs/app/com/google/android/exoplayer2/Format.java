// Stand-in for ExoPlayer's Format (com.google.android.exoplayer2.Format), which is not served:
// the description of a media track that renderers report when their input format changes.
package com.google.android.exoplayer2;

public final class Format {
    /** The track's MIME type, e.g. "video/avc", or null when not known. */
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public Format(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
