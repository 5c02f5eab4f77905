/*
 * Puts text on the device clipboard through the plugin's application context and reports whether
 * it did.
 */
package com.dordavel.channel.plugin.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.dordavel.channel.plugin.android.ChannelIO

/** Copies text (e.g. a contact link of the lounge home) to the device clipboard. */
object ClipboardUtils {
    /** False when there is nothing to copy or no clipboard. */
    @JvmStatic
    fun copyToClipBoard(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        val clipboard = ChannelIO.getAppContext()
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        // The text also serves as the clip's label, and the new clip replaces whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        return true
    }
}
