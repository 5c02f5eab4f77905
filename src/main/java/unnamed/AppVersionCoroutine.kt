/*
 * Reads this app's own version name from its package info; may be null.
 */
package unnamed

import android.content.Context

suspend fun AppVersionCoroutine(context: Context): String? {
    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    return pInfo.versionName
}
