/*
 * Two static helpers: one copies a map entry's value under a given key, the other joins two
 * strings around a number.
 */
package unnamed;

import java.util.Map;

/**
 * Helpers of the fixed property maps built from key-value entries.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Puts entry's value into map under key and returns the value the key had before (null when it
     * was new); the last argument is the key again and is unused.
     */
    @SuppressWarnings("unchecked")
    public static Object putEntry(Object key, Map.Entry entry, Map map, Object unused) {
        // Map.put gives the previous value, so a duplicate key is overwritten and its old value
        // returned.
        return map.put(key, entry.getValue());
    }

    /**
     * A builder holding first, number and second: ("c", "m", 12) gives "c12m".
     */
    public static StringBuilder builder(String first, String second, long number) {
        return new StringBuilder(first).append(number).append(second);
    }
}
