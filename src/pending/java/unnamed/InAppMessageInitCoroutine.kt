/*
 * Runs Analytics.initializeInAppMessageManagerAndStartSession with the given context as a
 * suspending call.
 */
package unnamed

import android.content.Context

private suspend fun inAppMessageInitCoroutine(context: Context) {
    Analytics.initializeInAppMessageManagerAndStartSession(context)
}
