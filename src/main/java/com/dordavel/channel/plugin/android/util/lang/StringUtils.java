/*
 * Trims trailing characters from strings.
 */
package com.dordavel.channel.plugin.android.util.lang;

/** String helpers of the plugin. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The text without the trailing characters in stripChars (whitespace when stripChars is null);
     * null stays null.
     */
    public static String stripEnd(String text, String stripChars) {
        if (text == null) return null;
        int end = text.length();
        // Walks back from the end while the last character matches: stripEnd("ab..", ".") gives
        // "ab", and a text made only of matching characters becomes empty.
        while (end > 0 && (stripChars == null ? Character.isWhitespace(text.charAt(end - 1))
                : stripChars.indexOf(text.charAt(end - 1)) >= 0)) {
            end--;
        }
        return text.substring(0, end);
    }
}
