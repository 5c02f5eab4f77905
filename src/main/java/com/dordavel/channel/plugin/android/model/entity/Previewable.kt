/*
 * A media item's address and pixel size, any of which may be null.
 */
package com.dordavel.channel.plugin.android.model.entity

/** Something a message shows as a media page (an image or video file, a link's preview image). */
interface Previewable {
    val url: String?
    val width: Int?
    val height: Int?
}
