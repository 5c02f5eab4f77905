// Stand-in for the ad-attribution SDK's entry point (co.ab180.airbridge.Airbridge), written from
// the app's calls: it keeps in memory what the app sends (events with their attributes, the user
// id and the user attributes) so a run or a test can show it, and logs each call. No network and
// no deep-link service: handleDeeplink never claims a link, handleDeferredDeeplink finds none.
package co.ab180.airbridge;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import co.ab180.airbridge.common.OnSuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Airbridge {
    private static final String TAG = "Airbridge";

    /** One tracked event: its category (name) and the attributes sent with it, in order. */
    public static final class Event {
        public final String category;
        public final Map<String, Object> attributes;
        public final long timeMillis;

        Event(String category, Map<String, ?> attributes) {
            this.category = category;
            this.attributes = attributes == null
                    ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<String, Object>(attributes));
            this.timeMillis = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return category + " " + attributes;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, String> userAttributes = new LinkedHashMap<>();
    private static String userId;

    private Airbridge() {
    }

    /** Records an event that has a category only. */
    public static void trackEvent(String category) {
        trackEvent(category, null);
    }

    /** Records an event with its attributes (copied, so later changes to the map don't show). */
    public static void trackEvent(String category, Map<String, ?> semanticAttributes) {
        Event event = new Event(category, semanticAttributes);
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "event " + event);
    }

    public static void setUserID(String id) {
        synchronized (userAttributes) {
            userId = id;
        }
        Log.i(TAG, "user id " + id);
    }

    /** Sets one user attribute; a later value for the same key replaces the earlier one. */
    public static void setUserAttribute(String key, String value) {
        synchronized (userAttributes) {
            userAttributes.put(key, value);
        }
        Log.i(TAG, "user attribute " + key + "=" + value);
    }

    /**
     * Returns true when the SDK takes the intent's link as its own (it then answers through
     * onSuccess); the caller routes the link itself otherwise. No tracking-link service stands
     * behind this stand-in, so it never takes a link: false, and onSuccess is not called.
     */
    public static boolean handleDeeplink(Intent intent, OnSuccess<Uri> onSuccess) {
        Log.i(TAG, "deeplink not handled: " + (intent == null ? null : intent.getData()));
        return false;
    }

    /**
     * Asks for the link an install was attributed to. There is no attribution service here, so
     * the answer is given at once: no link (null). Returns true as the callback was answered.
     */
    public static boolean handleDeferredDeeplink(OnSuccess<Uri> onSuccess) {
        // In this stub the callback runs on the caller's thread before the method returns; the
        // real SDK answers through it later, after its deferred-link lookup.
        onSuccess.invoke(null);
        return true;
    }

    // What the app has sent, for a run or a test to show.

    public static List<Event> trackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static String userId() {
        synchronized (userAttributes) {
            return userId;
        }
    }

    public static Map<String, String> userAttributes() {
        synchronized (userAttributes) {
            return new LinkedHashMap<>(userAttributes);
        }
    }
}
