/*
 * A thin wrapper over Airbridge.trackEvent, made callable from Java as static methods through
 * JvmStatic. The product events attach the product's id and name as attributes.
 */
package unnamed

import co.ab180.airbridge.Airbridge

/**
 * Ad-attribution events of the search screens: a submitted search, a viewed product and an opened
 * price option list.
 */
object SearchEventLogger {
    @JvmStatic
    fun searchSubmitted() {
        Airbridge.trackEvent("airbridge.ecommerce.searchResults.submitted")
    }

    @JvmStatic
    fun productClicked(item: ProductItem) {
        Airbridge.trackEvent(
            "airbridge.ecommerce.product.viewed",
            mapOf("product_id" to item.product.id, "product_name" to item.product.name)
        )
    }

    /**
     * Uses a custom event name outside the airbridge.ecommerce names of the other two events.
     */
    @JvmStatic
    fun priceOptionClicked(item: ProductItem) {
        Airbridge.trackEvent(
            "search.price_option.click",
            mapOf("product_id" to item.product.id, "product_name" to item.product.name)
        )
    }
}
