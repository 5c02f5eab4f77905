/*
 * Carried with the query in SearchStateHolder, so the screen can tell how a search began.
 */
package unnamed

/**
 * How a search keyword was entered: typed into the search bar, picked from the recent keywords,
 * or taken from a related/popular keyword of the search screens.
 */
enum class SearchInputType {
    INPUT_DIRECT,
    RECENT_KEYWORD,
    RELATED_KEYWORD
}
