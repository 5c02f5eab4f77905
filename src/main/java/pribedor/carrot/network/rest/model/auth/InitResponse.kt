package pribedor.carrot.network.rest.model.auth

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Start data: whether this app version must be updated before use.
 */
data class InitResponse(
    @Json(name = "update_needed") val updateNeeded: Boolean,
    @Json(name = "message") val message: String?
) : Serializable
