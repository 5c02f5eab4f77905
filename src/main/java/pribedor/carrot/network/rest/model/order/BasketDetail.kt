/*
 * Holds a basket's details as Moshi-bound properties, each mapped to its snake_case JSON key
 * through the Json annotation imported as CY; being Serializable, every held value must also
 * serialize, including each BasketDetailItem in items.
 */
package pribedor.carrot.network.rest.model.order

import java.io.Serializable
import unnamed.OrderStatus as BasketStatus
import com.squareup.moshi.Json as CY

/**
 * totalPrice, totalDeliveryFee, expectedDeliveryDate and requestPhotoUrls are nullable, so readers
 * must handle null; status takes the OrderStatus type under the alias BasketStatus.
 */
data class BasketDetail(
    @CY(name = "id") val id: Long,
    @CY(name = "created_at") val createdAt: Long,
    @CY(name = "status") val status: BasketStatus,
    @CY(name = "requirements") val requirements: String,
    @CY(name = "total_price") val totalPrice: Long?,
    @CY(name = "cancelable") val cancelable: Boolean,
    @CY(name = "fixed") val fixed: Boolean,
    @CY(name = "request_photo_urls") val requestPhotoUrls: List<String>?,
    @CY(name = "items") val items: List<BasketDetailItem>,
    @CY(name = "total_delivery_fee") val totalDeliveryFee: Long?,
    @CY(name = "expected_delivery_date") val expectedDeliveryDate: Long?,
    @CY(name = "use_price_range") val isUsePriceRange: Boolean
) : Serializable
