package unnamed

/**
 * One suggestion under the search bar: keyword is what the user typed, value the suggested
 * search text that contains it.
 */
data class SuggestionKeywordItem(@JvmField val keyword: String, @JvmField val value: String)
