package pribedor.carrot.network.rest.model.other

import com.squareup.moshi.Json

/**
 * Push token of this device, registered under the member's contact.
 */
data class NotifyTokenRegister(
        @Json(name = "contact") val contact: String?,
        @Json(name = "token") val token: String)
