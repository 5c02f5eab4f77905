/*
 * Builds a WebView resource response for a path in one of three modes: a local file, a remote URL
 * opened with HttpURLConnection, or an app asset. In modes 0 and 1, any exception's message goes
 * to handler cast to ErrorCallback, and null is returned. In asset mode, handler is an
 * AssetHelper, and an IOException is logged and answered with an empty response. The mode is fixed
 * at construction and cannot change afterwards.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.zip.GZIPInputStream

class WebPathHandler : PathHandler {

    @JvmField val mode: Int // 0 = local file, 1 = remote URL, otherwise app asset
    /**
     * Cast at use time: to ErrorCallback in modes 0 and 1, and to AssetHelper in the asset branch.
     */
    @JvmField val handler: Any

    /**
     * Callers pick the mode; any value other than 0 or 1 falls through to the asset branch.
     */
    constructor(handler: ErrorHandler, mode: Int) {
        this.mode = mode
        this.handler = handler
    }

    // Serves files from the app's assets
    constructor(context: Context) {
        mode = 2
        handler = AssetHelper(context, 0)
    }

    override fun handle(path: String): WebResourceResponse? {
        when (mode) {
            0 -> {
                var response: WebResourceResponse? = null
                try {
                    // Percent escapes are decoded first, so "%20" becomes a space before the path
                    // is used.
                    val subPath = Uri.decode(path)
                    val file = File(subPath)

                    val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    // An extension that is missing or unknown to MimeTypeMap falls back to
                    // application/octet-stream.
                    var mimeType = mimeTypeMap.getMimeTypeFromExtension(extension?.lowercase(Locale.ROOT))
                    if (mimeType == null) mimeType = "application/octet-stream"

                    // A missing or unreadable file throws here, so response stays null and the
                    // error goes to the callback.
                    val inputStream: InputStream = FileInputStream(file)
                    response = WebResourceResponse(mimeType, "UTF-8", inputStream)
                } catch (e: Exception) {
                    // Some exceptions have no message; toString still gives the class name for the
                    // callback.
                    var msg = e.message
                    if (msg == null) {
                        msg = e.toString()
                    }
                    (handler as ErrorCallback).invoke(msg)
                }
                return response
            }

            1 -> {
                try {
                    val decodedPath = Uri.decode(path)
                    val url = URL(decodedPath)
                    // A URL with a non-HTTP scheme fails this cast; the exception is caught below
                    // like any other.
                    val conn = url.openConnection() as HttpURLConnection

                    conn.connect()

                    // This is the raw Content-Type header value, which can include parameters
                    // after the type.
                    var mimeType = conn.contentType
                    if (mimeType == null) mimeType = "application/octet-stream"

                    // HttpURLConnection throws an IOException here for error status codes, which
                    // routes them to the callback.
                    val inputStream = conn.inputStream
                    return WebResourceResponse(mimeType, "UTF-8", inputStream)
                } catch (e: Exception) {
                    var msg = e.message
                    if (msg == null) {
                        msg = e.toString()
                    }
                    (handler as ErrorCallback).invoke(msg)
                }
                return null
            }

            else -> {
                try {
                    val assetHelper = handler as AssetHelper
                    var fileName = path
                    // One leading slash is removed, so "/index.html" opens "index.html"; a lone
                    // "/" is kept as is.
                    if (path.length > 1 && path[0] == '/') {
                        fileName = path.substring(1)
                    }

                    var stream: InputStream = assetHelper.context.assets.open(fileName, AssetManager.ACCESS_STREAMING)

                    // Only assets named .svgz are decompressed as gzip before being served.
                    if (fileName.endsWith(".svgz")) {
                        stream = GZIPInputStream(stream)
                    }

                    // The MIME type is guessed from the original path, including any leading
                    // slash.
                    val mimeType = AssetHelper.guessMimeType(path)
                    return WebResourceResponse(mimeType, null, stream)
                } catch (e: IOException) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e)
                    // A failed asset yields a response with null type and stream rather than null.
                    return WebResourceResponse(null, null, null)
                }
            }
        }
    }
}
