/*
 * Holds best-price thresholds and amounts read from JSON; every field is nullable, so callers must
 * handle null for each one.
 */
package pribedor.carrot.network.rest.model.pricing

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

/**
 * The amounts are Long while maxDiscountRate is an Int, and the class is Serializable so it can be
 * passed whole.
 */
data class BestPriceCondition(
    @JsonName(name = "min_price_for_max_discount")
    val minPriceForMaxDiscount: Long?,
    @JsonName(name = "max_discount_rate")
    val maxDiscountRate: Int?,
    @JsonName(name = "ordered_min_price")
    val orderedMinPrice: Long?,
    @JsonName(name = "cart_min_price")
    val cartMinPrice: Long?,
    @JsonName(name = "remain_amount_for_max_discount")
    val remainAmountForMaxDiscount: Long?,
    @JsonName(name = "cart_price")
    val cartPrice: Long?
) : Serializable
