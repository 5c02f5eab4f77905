/*
 * One price option read from JSON: the condition text and color code are required, while the sale
 * price text and action may be null.
 */
package pribedor.carrot.network.rest.model.pricing

import com.squareup.moshi.Json as JsonName

data class ProductPriceOption(
    @JsonName(name = "condition_string")
    val conditionString: String,
    @JsonName(name = "sale_price_string")
    val salePriceString: String?,
    @JsonName(name = "color_code")
    val colorCode: String,
    @JsonName(name = "action")
    val action: String?
) : java.io.Serializable
