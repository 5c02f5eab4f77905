/*
 * A when over this enum is exhaustive with just the IDLE and ERROR branches.
 */
package unnamed

/** The empty-result screen: nothing to show (IDLE) or the search failed (ERROR). */
enum class EmptyResultState {
    IDLE,
    ERROR
}
