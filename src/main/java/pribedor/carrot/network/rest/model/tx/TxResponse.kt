package pribedor.carrot.network.rest.model.tx

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Envelope of the transaction list; content is the company's balance and its entries.
 */
data class TxResponse(
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "content") val content: TxContent?
) : Serializable
