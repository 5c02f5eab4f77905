// Stand-in for the analytics service behind the app's unnamed.Analytics (not rebuilt here),
// written from the calls of the app's unnamed.Analytics. It keeps in
// memory what the app sends (each event's name with a copy of its parameters, the user id and the
// user properties) so a run or a test can show it, and logs each call. Nothing is uploaded.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsService {
    private static final String TAG = "AnalyticsService";

    /** One logged event: its name and its parameters (key to value, in the bundle's order). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;
        public final long timeMillis;

        Event(String name, Bundle params) {
            Map<String, Object> copy = new LinkedHashMap<>();
            if (params != null) {
                for (String key : params.keySet()) {
                    copy.put(key, params.get(key));
                }
            }
            this.name = name;
            this.params = Collections.unmodifiableMap(copy);
            this.timeMillis = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private static final AnalyticsService instance = new AnalyticsService();

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private AnalyticsService() {
    }

    /** One client for the process, whatever context asks for it. */
    public static AnalyticsService getInstance(Context context) {
        return instance;
    }

    /** Records an event; the parameters are copied, so later changes to the bundle don't show. */
    public void logEvent(String name, Bundle params) {
        Event event = new Event(name, params);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "event " + event);
    }

    public void setUserId(String id) {
        synchronized (userProperties) {
            userId = id;
        }
        Log.i(TAG, "user id " + id);
    }

    /** Sets one user property; a null value clears it, a later value replaces the earlier one. */
    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.i(TAG, "user property " + name + "=" + value);
    }

    // What the app has sent, for a run or a test to show.

    public List<Event> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public String userId() {
        synchronized (userProperties) {
            return userId;
        }
    }

    public Map<String, String> userProperties() {
        synchronized (userProperties) {
            return new LinkedHashMap<>(userProperties);
        }
    }
}
