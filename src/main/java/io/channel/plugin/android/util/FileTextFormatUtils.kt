/*
 * Builds the text shown in place of a file message by picking a localized string key from the
 * count and kinds of the attached files, then formatting in the count when there is more than one
 * file.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.ResUtils

internal object FileTextFormatUtils {
    /**
     * 파일 메시지 텍스트 변환
     *
     * @param context Context for accessing resources
     * @param files List of attached files
     *
     */
    fun formatPlainTextMessage(
        context: Context,
        files: List<File>
    ): String {
        val isSingle: Boolean = files.size == 1
        val allVideos: Boolean = files.all { it.isVideo() }
        val allImages: Boolean = files.all { it.isImage() }

        // Order matters: the single-file cases are checked first, so one video gets the singular
        // key; an empty list counts as all videos, because all() is true on an empty list, and is
        // then formatted with 0.
        val res = when {
            isSingle && allVideos -> "ch.popup.alt_text.video"
            isSingle && allImages -> "ch.popup.alt_text.image"
            isSingle -> "ch.popup.alt_text.file"
            allVideos -> "ch.popup.alt_text.videos"
            allImages -> "ch.popup.alt_text.images"
            else -> "ch.popup.alt_text.files"
        }

        val rawString = ResUtils.getString(context, res)
        return when {
            isSingle -> rawString
            else -> String.format(rawString, files.size)
        }
    }
}
