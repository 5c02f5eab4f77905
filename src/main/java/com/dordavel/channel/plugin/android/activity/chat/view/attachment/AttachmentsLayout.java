/*
 * Decides which of a message's files appear as plain attachment rows, by leaving out images and
 * videos.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.attachment;

import com.dordavel.channel.plugin.android.model.rest.File;

/**
 * The attachment rows of a chat message.
 */
public final class AttachmentsLayout {
    private AttachmentsLayout() {
    }

    /** Whether the file is listed as an attachment row: images and videos show as media instead. */
    public static boolean isPlainFile(File file) {
        // A file flagged as an image, as a video, or as both returns false; only a file flagged as
        // neither returns true.
        return !file.isImage() && !file.isVideo();
    }
}
