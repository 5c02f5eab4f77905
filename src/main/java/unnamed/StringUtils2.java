/*
 * Joins a prefix and an int with string concatenation; a null prefix yields "null" before the
 * number.
 */
package unnamed;

/**
 * Small string joins used when building display texts.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /**
     * Puts the prefix before the number, e.g. 404 and "CODE : " give "CODE : 404".
     */
    public static String prefix(int value, String prefix) {
        return prefix + value;
    }
}
