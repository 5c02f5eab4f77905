/*
 * Shows the plugin's permission-denied message as a short toast.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.widget.Toast

import com.dordavel.channel.plugin.android.util.ResUtils

/** Tells the user the app lacks the permission the action needed (e.g. to place a call). */
internal fun Context.showPermissionDeniedToast() {
    // The text comes from the plugin's string key, looked up through this context.
    Toast.makeText(this, ResUtils.getString(this, "ch.permission.denied"), Toast.LENGTH_SHORT).show()
}
