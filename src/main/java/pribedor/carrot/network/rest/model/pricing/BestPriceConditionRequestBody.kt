/*
 * Builds a best-price condition request from an office sequence and a cart map, with one
 * CartRequestBodyItem for each entry.
 */
package pribedor.carrot.network.rest.model.pricing

import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem

import com.squareup.moshi.Json as JsonName

data class BestPriceConditionRequestBody(
    @JsonName(name = "local_office_seq")
    val localOfficeSeq: Long,
    @JsonName(name = "items")
    val items: List<CartRequestBodyItem>
) {
    companion object {
        /**
         * key : productSeq
         * value : purchase_count
         */
        @JvmStatic
        fun of(localOfficeSeq: Long, cartProducts: Map<Long, Int>): BestPriceConditionRequestBody {
            // Items follow the map's iteration order, so {5: 2, 9: 1} gives product 5 with count
            // 2, then product 9 with count 1; an empty map gives no items.
            val mappedItems = cartProducts.map {
                CartRequestBodyItem(productSeq = it.key, purchaseCount = it.value)
            }
            return BestPriceConditionRequestBody(localOfficeSeq, mappedItems)
        }
    }
}
