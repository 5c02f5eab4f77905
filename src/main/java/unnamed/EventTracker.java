/*
 * Every call reads AppContext.instance.application at call time, so the app context must exist
 * before the first logEvent, setUserId or identify. Each method maps to exactly one Analytics call
 * and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

/**
 * The app's handle on the event-tracking client (AppContext.instance.eventTracker). The client
 * itself is not part of the app: events go on to the app's analytics (Analytics.trackEvent) with
 * the application's context.
 */
public final class EventTracker {
    /**
     * Sends one named event with its parameters (a null map sends none).
     */
    public final void logEvent(String name, Map<String, ?> params) {
        Analytics.trackEvent(AppContext.instance.application, name, params);
    }

    /**
     * The signed-in user's key on the tracker ("c" company, "m" member); null until one is set.
     */
    public volatile String userId;

    public final void setUserId(String userId) {
        // The field is written before Analytics is told. Because it is volatile, other threads
        // reading userId see the new key at once.
        this.userId = userId;
        Analytics.setUserId(AppContext.instance.application, userId);
    }

    /**
     * Sends the user properties of update (identify); the second argument, options, is unused.
     */
    public final void identify(PropertyUpdate update, Object options) {
        Analytics.setUserProperties(AppContext.instance.application, update.properties);
    }
}
