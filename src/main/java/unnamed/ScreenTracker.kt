/*
 * Caches the screen's name string so that each resume logs one screen_view analytics event
 * carrying that name and the activity's simple class name.
 */
package unnamed

import android.app.Activity

/**
 * Reports a screen's views to analytics under the screen's name (a string resource), read once
 * the activity has its resources.
 */
class ScreenTracker(private val nameRes: Int, private val activity: Activity) {
    private var screenName: String? = null

    /**
     * Reads the screen name; called from the activity's onCreate.
     */
    fun attach() {
        screenName = activity.getString(nameRes)
    }

    /**
     * One "screen_view" event naming the screen; called each time the screen resumes.
     */
    fun logScreen() {
        // Falls back to reading the resource when logScreen runs before attach, and stores the
        // result so later calls skip the lookup.
        val name = screenName ?: activity.getString(nameRes).also { screenName = it }
        Analytics.trackEvent(activity, "screen_view", mapOf("screen_name" to name, "screen_class" to activity.javaClass.simpleName))
    }
}
