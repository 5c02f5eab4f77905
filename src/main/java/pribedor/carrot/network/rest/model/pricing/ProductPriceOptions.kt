/*
 * Groups price options with a nullable pickupId, which Moshi reads from the JSON key pick_up_id.
 */
package pribedor.carrot.network.rest.model.pricing

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

data class ProductPriceOptions(
    @JsonName(name = "pick_up_id")
    val pickupId: Long?,
    @JsonName(name = "options")
    val options: List<ProductPriceOption>
) : Serializable
