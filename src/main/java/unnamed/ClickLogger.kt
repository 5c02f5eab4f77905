/*
 * Sends two analytics events through Airbridge.trackEvent, each with a map of string attributes
 * taken from the click. A null keyword or query becomes an empty string, so every attribute is
 * always present in the event.
 */
package unnamed

import co.ab180.airbridge.Airbridge
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType

/**
 * Logs clicks on the search screens: a search-home key (with the screen it was clicked on and the
 * keyword, if any) and a product (with where it was clicked from and the current query).
 */
object ClickLogger {
    @JvmStatic
    fun logKeywordClick(key: SearchHomeKeyType, screen: String, keyword: String?) {
        Airbridge.trackEvent(
            "search.keyword.click",
            mapOf("key" to key.name, "screen" to screen, "keyword" to (keyword ?: ""))
        )
    }

    @JvmStatic
    fun logProductClick(item: ProductItem, fromType: ProductFromType, query: String?) {
        // The product's id and name are read from item.product, and fromType is logged by its enum
        // name.
        Airbridge.trackEvent(
            "search.product.click",
            mapOf(
                "product_id" to item.product.id,
                "product_name" to item.product.name,
                "from" to fromType.name,
                "query" to (query ?: "")
            )
        )
    }
}
