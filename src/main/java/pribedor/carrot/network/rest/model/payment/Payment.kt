/*
 * Holds one card record that Moshi maps from snake_case JSON keys, and implements Serializable so
 * it can go through Java serialization.
 */
package pribedor.carrot.network.rest.model.payment

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

data class Payment(
    @JsonName(name = "id")
    val id: Long,
    @JsonName(name = "company_seq")
    val companySeq: Long,
    @JsonName(name = "card_name")
    val cardName: String,
    @JsonName(name = "card_number")
    val cardNumber: String
) : Serializable
