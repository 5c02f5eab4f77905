package pribedor.carrot.network.rest.model.cart

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Cart line as priced by the server. The sale prices are null when the product has no price yet.
 */
data class CartProduct(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "product_image_url") val productImageUrl: String,
    @Json(name = "min_amount") val minAmount: Int,
    @Json(name = "max_amount") val maxAmount: Int,
    @Json(name = "amount") val amount: Int,
    @Json(name = "use_price_range") val usePriceRange: Boolean,
    @Json(name = "min_sale_price") val minSalePrice: Long?,
    @Json(name = "expected_sales_price") val expectedSalesPrice: Long?,
    @Json(name = "expected_delivery_date") val expectedDeliveryDate: Long?
) : Serializable
