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
}
