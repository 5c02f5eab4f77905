/*
 * Moshi maps each snake_case JSON key onto a camelCase property describing one product listing:
 * identity, image, sale price, amount limits, category, and optional price-range and display
 * texts. Properties declared nullable accept a missing or null value in the payload, while the
 * others are declared non-null.
 */
package pribedor.carrot.network.rest.model.product

import java.io.Serializable
import com.squareup.moshi.Json as JsonName

/**
 * Implements java.io.Serializable, so every property type must stay serializable; adding a
 * non-serializable property type would make Java serialization fail at runtime.
 */
data class Product(
    @JsonName(name = "id")
    val id: Long,
    @JsonName(name = "name")
    val name: String,
    @JsonName(name = "product_image_url")
    val productImageUrl: String,
    @JsonName(name = "sale_price")
    val salePrice: Long,
    @JsonName(name = "min_amount")
    val minAmount: Int,
    @JsonName(name = "max_amount")
    val maxAmount: Int,
    @JsonName(name = "product_category")
    val productCategory: String,
    @JsonName(name = "category_name")
    val categoryName: String?,
    @JsonName(name = "use_price_range")
    val usePriceRange: Boolean,
    @JsonName(name = "range_sale_price")
    val rangeSalePrice: Long?,
    @JsonName(name = "range_sale_price_condition_string")
    val rangeSalePriceConditionString: String?,
    @JsonName(name = "range_sale_price_prefix")
    val rangeSalePricePrefix: String?,
    @JsonName(name = "price_range_options_btn_text")
    val priceRangeOptionsBtnText: String?,
    @JsonName(name = "short_info")
    val shortInfo: String?,
    @JsonName(name = "closing_time_description")
    val closingTimeDescription: String?,
    @JsonName(name = "order_count")
    val orderCount: String?
) : Serializable
