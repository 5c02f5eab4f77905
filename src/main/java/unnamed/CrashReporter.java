/*
 * Keeps the keys in a concurrent map and the user id in a volatile field, so both can be set from
 * any thread. Each change is logged at info level.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's crash-report keys: values (such as the device id) that tell which install a logged
 * failure came from. Each key is kept and written to the log when set.
 */
public final class CrashReporter {
    public final Map<String, String> customKeys = new ConcurrentHashMap<>();

    public void setCustomKey(String key, String value) {
        // ConcurrentHashMap rejects null values, so a null value is stored as an empty string. A
        // key that is set twice keeps the last value.
        customKeys.put(key, value == null ? "" : value);
        Log.i("CrashReporter", key + ": " + value);
    }

    /**
     * The user the crash reports belong to; kept to 1024 characters, null clears it.
     */
    public volatile String userId;

    public void setUserId(String userId) {
        // Trims first and then cuts to 1024 characters: "  abc  " becomes "abc", and a
        // 2000-character id keeps its first 1024.
        this.userId = userId == null ? null : userId.trim().length() > 1024 ? userId.trim().substring(0, 1024) : userId.trim();
        Log.i("CrashReporter", "user: " + this.userId);
    }
}
