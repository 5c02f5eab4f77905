/*
 * Turns a user's tap into a started activity. Links go through IntentUtils, while calls and
 * external pages build their own intents with FLAG_ACTIVITY_NEW_TASK so that any context can start
 * them.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context

import com.dordavel.channel.plugin.android.enumerate.LinkType

/** Runs what a tapped link in a message asks for. */
object Executor {
    /** A URL link opens in the device's browser. */
    @JvmStatic
    fun executeLinkAction(context: Context, link: String, type: LinkType) {
        when (type) {
            // setUrl makes no intent for an empty link, so nothing opens in that case.
            LinkType.URL -> IntentUtils.setUrl(context, link).startActivity()
        }
    }

    /** Whether the device can place a phone call (telephony and a dialer to hand the number to). */
    @JvmStatic
    fun canCall(context: Context): Boolean =
        context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY) &&
            android.content.Intent(android.content.Intent.ACTION_DIAL).resolveActivity(context.packageManager) != null

    /** Opens the dialer with the number. */
    @JvmStatic
    fun openCall(context: Context, number: String) {
        // ACTION_DIAL only fills in the dialer and needs no call permission. canCall tells
        // beforehand whether a dialer exists, since startActivity throws ActivityNotFoundException
        // without one.
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number"))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    /** Opens the address in the device's browser, outside the messenger. */
    @JvmStatic
    fun openExternalBrowser(context: Context, url: String) {
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
