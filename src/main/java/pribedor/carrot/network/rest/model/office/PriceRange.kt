package pribedor.carrot.network.rest.model.office

import java.io.Serializable

import com.squareup.moshi.Json as CY

/**
 * Serializable like the office models, so an instance travels inside a serialized LocalOfficeInfo.
 */
data class PriceRange(
    @CY(name = "id") val id: Long,
    @CY(name = "min_price") val minPrice: Int?,
    @CY(name = "max_price") val maxPrice: Int?,
    @CY(name = "display_discount_rate") val displayDiscountRate: Int?) : Serializable {

}
