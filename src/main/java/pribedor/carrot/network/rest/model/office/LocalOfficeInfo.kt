/*
 * Holds office JSON mapped by Moshi @Json (aliased CY): nullable price ranges, plus required
 * memorandum and contact text.
 */
package pribedor.carrot.network.rest.model.office

import java.io.Serializable

import com.squareup.moshi.Json as CY

data class LocalOfficeInfo(
    @CY(name = "price_ranges") val priceRanges: List<PriceRange>?,
    @CY(name = "memorandum") val memorandum: String,
    @CY(name = "contact") val contact: String
) : Serializable
