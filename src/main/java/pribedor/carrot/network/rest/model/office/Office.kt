/*
 * Maps office JSON through Moshi @Json (aliased CY); only use_price_range is declared non-null,
 * while seq, name and full_name may be null.
 */
package pribedor.carrot.network.rest.model.office

import java.io.Serializable

import com.squareup.moshi.Json as CY

data class Office(
    @CY(name = "seq") val seq: Long?,
    @CY(name = "name") val name: String?,
    @CY(name = "full_name") val fullName: String?,
    @CY(name = "use_price_range") val isUsePriceRange: Boolean
) : Serializable {

}
