package pribedor.carrot.network.rest.model.other

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One notice page: its HTML content and the hash that marks it as viewed.
 */
data class NoticeResponse(
        @Json(name = "hash") val hash: String,
        @Json(name = "content") val content: String) : Serializable
