/*
 * Connects a web view's file-chooser request to a system content picker and back. getIntentChooser
 * stores the web view's callback and builds a GET_CONTENT intent limited to the requested MIME
 * types. The caller launches that intent, then passes the activity result to one of the
 * handleResult overloads, which delivers the picked URI or null and clears the stored callback.
 * Only one callback is held at a time, and a pending one is answered with null when a new request
 * replaces it.
 */
package io.channel.plugin.android.feature.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import io.channel.plugin.android.extension.orElse

internal class WebViewAttachmentModule {

    /**
     * Callback of the latest request; it is null when no request is outstanding.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private fun getMimeTypesFromAcceptTypes(acceptTypes: Array<String>): Array<String> {
        val mime = MimeTypeMap.getSingleton()
        return acceptTypes
            .map { type -> if (type.startsWith(".")) mime.getMimeTypeFromExtension(type.substring(1)) else type }
            .filterNotNull()
            .filterNot { it.isBlank() }
            .takeIf { it.isNotEmpty() }
            .orElse(listOf("*/*"))
            .toTypedArray()
    }

    fun getIntentChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        acceptTypes: Array<String>,
    ): Intent {
        // Answers the previous request with null before replacing it, so an earlier chooser is not
        // left waiting.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, getMimeTypesFromAcceptTypes(acceptTypes))
        return intent
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fileUri = data?.data

        // Only request code 4000 together with RESULT_OK and a data URI delivers the file. Any
        // other combination, including a cancel, delivers null.
        if (requestCode == 4000
            && resultCode == Activity.RESULT_OK
            && fileUri != null
        ) {
            filePathCallback?.onReceiveValue(arrayOf(fileUri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }

        // Clearing the callback makes a later result with no new request a no-op.
        filePathCallback = null
    }

    /**
     * Works like the other overload but skips the request-code check, for callers that have
     * already routed the result.
     */
    fun handleResult(resultCode: Int, data: Intent?) {
        val fileUri = data?.data

        if (resultCode == Activity.RESULT_OK && fileUri != null) {
            filePathCallback?.onReceiveValue(arrayOf(fileUri))
        } else {
            filePathCallback?.onReceiveValue(null)
        }

        filePathCallback = null
    }
}
