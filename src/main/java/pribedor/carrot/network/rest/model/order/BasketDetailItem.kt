package pribedor.carrot.network.rest.model.order

import java.io.Serializable
import unnamed.BasketItemType
import com.squareup.moshi.Json as CY

/**
 * One basket line; Serializable, as BasketDetail holds a list of these. Nullable fields may be
 * absent. productCategory binds to key "product_category_seq" and holds a String.
 */
data class BasketDetailItem(
    @CY(name = "id") val id: Long,
    @CY(name = "created_at") val createdAt: Long?,
    @CY(name = "type") val type: BasketItemType,
    @CY(name = "amount") val amount: Long,
    @CY(name = "item_seq") val itemSeq: Long?,
    @CY(name = "item_orderable") val itemOrderable: Boolean,
    @CY(name = "unit_price") val unitPrice: Long?,
    @CY(name = "item_estimated_price") val itemEstimatedPrice: String?,
    @CY(name = "item_name") val itemName: String?,
    @CY(name = "item_thumb_url") val itemThumbUrl: String,
    @CY(name = "product_category_seq") val productCategory: String,
    @CY(name = "use_price_range") val isUsePriceRange: Boolean?,
    @CY(name = "min_sale_price") val minSalePrice: Long?,
    @CY(name = "min_sale_price_condition_string") val minSalePriceConditionString: String?,
    @CY(name = "min_sale_price_prefix") val minSalePricePrefix: String?,
    @CY(name = "price_range_options_btn_text") val priceRangeOptionsBtnText: String?,
    @CY(name = "expected_delivery_date") val expectedDeliveryDate: Long?
) : Serializable
