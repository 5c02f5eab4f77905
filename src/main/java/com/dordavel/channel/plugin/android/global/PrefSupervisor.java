/*
 * Wraps one private SharedPreferences file. Every accessor opens it through prefs and reads or
 * writes a single key. Writes use apply, so the in-memory value changes at once and the disk write
 * happens in the background.
 */
package com.dordavel.channel.plugin.android.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plugin's own preferences: the session token of the current boot and the user's settings
 * for in-app popups and message translation.
 */
public final class PrefSupervisor {
    private static final String FILE = "ch_plugin_prefs";
    private static final String JWT = "jwt";
    private static final String POPUP_ALARM = "popup_alarm";
    private static final String TRANSLATE = "translate";

    private PrefSupervisor() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The session token of the current boot, or null when not booted. */
    public static String getJwt(Context context) {
        return prefs(context).getString(JWT, null);
    }

    /** A null token removes it (shutdown). */
    public static void setJwt(Context context, String jwt) {
        // A null token is never stored: it removes the key, so getJwt then falls back to its null
        // default.
        if (jwt == null) {
            prefs(context).edit().remove(JWT).apply();
        } else {
            prefs(context).edit().putString(JWT, jwt).apply();
        }
    }

    /** In-app popups are on until the user turns them off. */
    public static boolean isEnabledPopupAlarm(Context context) {
        // The true default applies until setPopupAlarm has written the key once; after that the
        // stored value wins.
        return prefs(context).getBoolean(POPUP_ALARM, true);
    }

    public static void setPopupAlarm(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(POPUP_ALARM, enabled).apply();
    }

    /** Messages show translated until the user turns it off. */
    public static boolean isEnabledTranslateOption(Context context) {
        // Follows the same rule as the popup setting: true until setTranslateOption first writes
        // the key.
        return prefs(context).getBoolean(TRANSLATE, true);
    }

    public static void setTranslateOption(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(TRANSLATE, enabled).apply();
    }
}
