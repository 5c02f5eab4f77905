/*
 * Static helpers that turn the app's tracking calls into the analytics client's events and user
 * properties. trackEvent converts a parameter map into a bundle through toBundle, logAction sends
 * the place as a label parameter, and saveTimestamp formats dates into user-property text. Calls
 * without a context use AppContext.instance.application, which must be set before they run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;


import java.util.Map;

/**
 * The app's analytics events: named events with parameters, the signed-in user's id and user
 * properties, and the short "action, where" logs of buttons and pull-to-refresh. All of them go to
 * the analytics service's client (AnalyticsService); the attribution events go to Airbridge
 * separately, at the callers.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void trackEvent(Context context, String name) {
        // The null map reaches toBundle, which then returns an empty bundle, so the event carries
        // no parameters.
        trackEvent(context, name, null);
    }

    /**
     * Sends one event; the parameters go as a bundle (see toBundle), a null map sends none.
     */
    public static void trackEvent(Context context, String name, Map<String, ?> params) {
        AnalyticsService.getInstance(context).logEvent(name, toBundle(params));
    }

    public static void setUserId(Context context, String userId) {
        AnalyticsService.getInstance(context).setUserId(userId);
    }

    /**
     * User properties are strings: each value is sent as its text, a null value clears the
     * property.
     */
    public static void setUserProperties(Context context, Map<String, ?> properties) {
        AnalyticsService analytics = AnalyticsService.getInstance(context);
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            Object value = entry.getValue();
            // E.g. {age: 30, vip: true} sets age to "30" and vip to "true", one client call per
            // entry.
            analytics.setUserProperty(entry.getKey(), value == null ? null : String.valueOf(value));
        }
    }

    /**
     * An event named by a button or screen, without parameters; these callers hold no context, so
     * the application's is used.
     */
    public static void logEvent(String name) {
        trackEvent(AppContext.instance.application, name, null);
    }

    /**
     * What the user did and where, e.g. ("닫기", "네비게이션바 닫기 버튼"): the action is the event's
     * name and the place goes as its "label" parameter.
     */
    public static void logAction(String action, String label) {
        Bundle params = new Bundle();
        params.putString("label", label);
        AnalyticsService.getInstance(AppContext.instance.application).logEvent(action, params);
    }

    /** The same log as logAction, under the name other screens call. */
    public static void logEvent(String action, String label) {
        logAction(action, label);
    }

    /**
     * Event parameters are numbers or text: whole numbers go as long, other numbers as double,
     * anything else as its text; null values are left out.
     */
    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params == null) {
            return bundle;
        }
        // E.g. {count: 3, price: 1.5f, name: "a", gone: null} gives count as long 3, price as
        // double 1.5, name as "a", and no gone key.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Only Double and Float keep their fractions; they are tested before the general
            // Number case, which would otherwise send them through longValue.
            if (value instanceof Double || value instanceof Float) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }

    /**
     * Dates the analytics keep as user properties (signup, last_session), by name.
     */
    private static final Map<String, java.util.Date> timestamps = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Saves date as the user property name (yyyy-MM-dd'T'HH:mm:ssZ); without overwrite a date saved
     * before for the name is kept.
     */
    public static void saveTimestamp(String name, java.util.Date date, boolean overwrite) {
        // putIfAbsent stores the date atomically only when the name has none, and an earlier date
        // makes this call return without sending; the map lives only in this process, so after a
        // restart a non-overwriting save stores and sends again.
        if (!overwrite && timestamps.putIfAbsent(name, date) != null) {
            return;
        }
        timestamps.put(name, date);
        // A new formatter per call, as SimpleDateFormat is not thread-safe; it uses the device's
        // time zone, so the text ends in an offset such as +0900, and Locale.US keeps the digits
        // ASCII.
        String text = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(date);
        AnalyticsService.getInstance(AppContext.instance.application).setUserProperty(name, text);
    }
}
