/*
 * Wraps one Payment together with the response's code and message strings, none of them nullable.
 */
package pribedor.carrot.network.rest.model.payment

import com.squareup.moshi.Json as JsonName

data class PaymentResponse(
    @JsonName(name = "code")
    val code: String,
    @JsonName(name = "content")
    val content: Payment,
    @JsonName(name = "message")
    val message: String
)
