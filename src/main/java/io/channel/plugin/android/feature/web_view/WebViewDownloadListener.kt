/*
 * Turns a web view's download request into an activity launch for the file's url.
 */
package io.channel.plugin.android.feature.web_view

import android.content.Context
import android.webkit.DownloadListener

import com.dordavel.channel.plugin.android.util.IntentUtils

/** A file a plugin web page links to is handed to the device's browser, which downloads it. */
internal class WebViewDownloadListener(private val context: Context) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        // Only the url is used; the user agent, content disposition, MIME type and length are
        // dropped.
        IntentUtils.setUrl(context, url).startActivity()
    }
}
