/*
 * Downloads an image from a URL string and decodes it into a Bitmap, returning null for a null
 * string or when connecting, reading or decoding fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URL

internal suspend fun loadRemoteBitmap(src: String?): Bitmap? =
    if (src == null) {
        null
    } else {
        try {
            URL(src).openConnection().apply {
                // Timeouts are in milliseconds: one second to connect and three seconds waiting
                // for data; going over either throws into a catch below.
                connectTimeout = 1000
                readTimeout = 3000
            }.getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: ConnectException) {
            Logger3.w("Connection error", e)
            null
        } catch (e: SocketTimeoutException) {
            Logger3.w("Read timeout", e)
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
