/*
 * Holds one static helper and cannot be instantiated.
 */
package unnamed;

/**
 * Message text helpers.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * prefix followed by value's text: (7, "duplicate key: ") gives "duplicate key: 7".
     */
    public static String prefix(Object value, String prefix) {
        // String concatenation turns a null value into the text "null".
        return prefix + value;
    }
}
