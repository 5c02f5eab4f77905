package com.dordavel.channel.plugin.android.util

import android.content.Context

import com.dordavel.channel.plugin.android.enumerate.LinkType

/** Runs what a tapped link in a message asks for. */
object Executor {
    /** A URL link opens in the device's browser. */
    @JvmStatic
    fun executeLinkAction(context: Context, link: String, type: LinkType) {
        when (type) {
            LinkType.URL -> IntentUtils.setUrl(context, link).startActivity()
        }
    }
}
