/*
 * Carries one basket summary decoded through Moshi @Json names (aliased CY); status uses the
 * OrderStatus type imported as BasketStatus.
 */
package pribedor.carrot.network.rest.model.order

import java.io.Serializable

import unnamed.OrderStatus as BasketStatus
import com.squareup.moshi.Json as CY

/**
 * Only id, status and companyId are declared non-null; all other fields may be null.
 */
data class Basket(
    @CY(name = "id") val id: Long,
    @CY(name = "created_at") val createdAt: Long?,
    @CY(name = "priced_at") val pricedAt: Long?,
    @CY(name = "status") val status: BasketStatus,
    @CY(name = "total_price") val totalPrice: Long?,
    @CY(name = "company_id") val companyId: Long,
    @CY(name = "item_count") val itemCount: Long?,
    @CY(name = "total_amount") val totalAmount: Long?,
    @CY(name = "first_item_name") val firstItemName: String?,
    @CY(name = "expected_delivery_date") val expectedDeliveryDate: Long?
) : Serializable
