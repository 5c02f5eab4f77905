/*
 * A chat attachment whose type string decides how it shows. isImage and isVideo compare it
 * exactly, and only those two kinds are previewable. The public url, width and height fields are
 * filled outside the constructor and reported through the Previewable getters.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

/**
 * A file attached to a chat message; type is its kind as the chat server gives it ("image",
 * "video" or another kind for plain files).
 */
public class File implements Previewable {
    public final String type;

    public File(String type) {
        this.type = type;
    }

    public boolean isImage() {
        // Comparing from the literal side means a null type answers false instead of throwing.
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    /** The address the file is downloaded from; null when the server gave none. */
    public String url;

    /** The image's or video's size in pixels; null when the server gave none. */
    public Integer width;
    public Integer height;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    /** Images and videos show as media pages; other files only by name. */
    public boolean isPreviewable() {
        // For example, type "pdf" is neither kind, so it answers false, and a null type also
        // answers false.
        return isImage() || isVideo();
    }

    /** The address of the file's preview at the given size: the file itself (the server keeps one size). */
    public String getThumbnailURL(Point size) {
        return url;
    }
}
