package pribedor.carrot.network.rest.model.cart

import com.squareup.moshi.Json
import java.io.Serializable
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition

/**
 * Priced cart: its lines, their total and the best-price condition; pickupId is set when the cart
 * was priced for a pickup.
 */
data class CartResponse(
    @Json(name = "pick_up_id") val pickupId: Long?,
    @Json(name = "products") val products: List<CartProduct>,
    @Json(name = "total_price") val totalPrice: Long,
    @Json(name = "best_price_condition") val bestPriceCondition: BestPriceCondition?
) : Serializable
