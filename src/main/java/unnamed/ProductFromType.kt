/*
 * Three click origins that are recorded with product clicks.
 */
package unnamed

/**
 * Where a product was clicked from, logged with the click (ClickLogger.logProductClick).
 */
enum class ProductFromType {
    SEARCH_HOME,
    SEARCH_RESULT,
    SEARCH_EMPTY
}
