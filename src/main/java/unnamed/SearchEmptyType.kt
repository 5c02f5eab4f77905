/*
 * The type values 0 and 1 follow declaration order, so each equals its constant's ordinal.
 */
package unnamed

/**
 * What the search's empty view tells: nothing matched the search, or what matched is sold out;
 * type is the view's kind.
 */
enum class SearchEmptyType(@JvmField val type: Int) {
    NO_SEARCH_RESULT(0),
    SOLD_OUT(1)
}
