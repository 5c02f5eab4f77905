/*
 * Carries the card details sent to register a payment card, with Moshi binding each property to
 * the key named in its annotation.
 */
package pribedor.carrot.network.rest.model.payment

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

data class PaymentRegisterRequest(
    @JsonName(name = "birth")
    val birth: String,
    @JsonName(name = "card_number")
    val cardNumber: String,
    @JsonName(name = "pwd_2digit")
    val password: String,
    @JsonName(name = "expiry")
    val expiry: String
) : Serializable
