/*
 * A value type compared by keyword, so two rows with the same keyword are equal.
 */
package unnamed

/**
 * One row of the keyword suggestions under the search bar; DEFAULT is the empty row shown before
 * anything is typed.
 */
data class SuggestionItem(val keyword: String) {
    companion object {
        @JvmField val DEFAULT = SuggestionItem("")
    }
}
