/*
 * Extracts facts from link strings with android.net.Uri, without opening them.
 */
package io.channel.plugin.android.util

import android.net.Uri

/** Reading links. */
internal object UrlUtils {
    /**
     * The video id of a YouTube watch, short or embed link ("https://youtu.be/ID",
     * "https://www.youtube.com/watch?v=ID", ".../embed/ID"); null for other links.
     */
    fun getYouTubeVideoId(url: String?): String? {
        val uri = url?.let(Uri::parse) ?: return null
        val host = uri.host?.removePrefix("www.")?.removePrefix("m.") ?: return null
        val id = when (host) {
            "youtu.be" -> uri.pathSegments.firstOrNull()
            "youtube.com" -> when (uri.pathSegments.firstOrNull()) {
                "watch" -> uri.getQueryParameter("v")
                "embed", "shorts" -> uri.pathSegments.getOrNull(1)
                else -> null
            }
            else -> null
        }
        // An empty segment, or "v=" with nothing after it, gives null rather than an empty id.
        return id?.takeIf { it.isNotBlank() }
    }

    /** Whether the link is an Android intent link ("intent:..." / "intent://..."), opened as an app's intent. */
    fun isIntentUrl(url: String?): Boolean = url?.startsWith("intent:", ignoreCase = true) == true
}
