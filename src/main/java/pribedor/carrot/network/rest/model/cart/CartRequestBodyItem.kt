package pribedor.carrot.network.rest.model.cart

import com.squareup.moshi.Json

/**
 * One cart line sent to the server: the product and how many units of it.
 */
data class CartRequestBodyItem(
    @Json(name = "product_seq") val productSeq: Long,
    @Json(name = "purchase_count") val purchaseCount: Int
)
