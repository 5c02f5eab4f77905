/*
 * Ranks files by kind so that sorting groups them.
 */
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.File

/** Orders a message's files for its previews: images before videos before other files. */
internal val fileComparator: Comparator<File> = compareBy { file ->
    when {
        // Checked first, so an image wins when both flags are set.
        file.isImage -> 0
        file.isVideo -> 1
        else -> 2
    }
}
