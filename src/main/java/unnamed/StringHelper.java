/*
 * Reads optional text values without throwing, mapping absent or malformed input to false or null.
 */
package unnamed;

/**
 * Null-safe readings of query-string values (deep-link parameters): a flag, a number, a blank check.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** "1" or "true" in any case; null and anything else are false. */
    public static boolean isTruthy(String value) {
        // No trimming here, so " 1" is false; parseBoolean ignores case, so "TRUE" is true and
        // "yes" false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /** The value as a long, or null when it is absent or not a number. */
    public static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Trimmed first, so " 42 " gives 42; "4.2" and values beyond the long range give null.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
