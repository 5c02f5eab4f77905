/*
 * Single-method callback, so it can be given as a lambda.
 */
package unnamed;

/**
 * Told when the user taps a keyword suggestion (ListAdapter2 kind 4).
 */
public interface SuggestionListener {
    void onSuggestionClick(SuggestionKeywordItem item);
}
