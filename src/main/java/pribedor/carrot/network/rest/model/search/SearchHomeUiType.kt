/*
 * Lists the two layouts a search home section's ui_type may name.
 */
package pribedor.carrot.network.rest.model.search

enum class SearchHomeUiType {
    HORIZONTAL,
    GRID
}
