package com.dordavel.channel.plugin.android.model.rest;

/**
 * A file attached to a chat message; type is its kind as the chat server gives it ("image",
 * "video" or another kind for plain files).
 */
public class File {
    public final String type;

    public File(String type) {
        this.type = type;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    /** The address the file is downloaded from; null when the server gave none. */
    public String url;
}
