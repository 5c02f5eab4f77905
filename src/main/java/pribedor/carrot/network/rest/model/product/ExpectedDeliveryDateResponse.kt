/*
 * Moshi-mapped reply pairing a nullable numeric content value with a required code and message.
 */
package pribedor.carrot.network.rest.model.product

import com.squareup.moshi.Json as JsonName

data class ExpectedDeliveryDateResponse(
    @JsonName(name = "content")
    val content: Long?,
    @JsonName(name = "code")
    val code: String,
    @JsonName(name = "message")
    val message: String
)
