/*
 * Lists the values a search home section's JSON key field may take.
 */
package pribedor.carrot.network.rest.model.search

enum class SearchHomeKeyType {
    USER,
    LOCAL_OFFICE,
    CUISINE
}
