/*
 * Holds the search home reply read from JSON: a list of sections, plus a numeric code and message.
 */
package pribedor.carrot.network.rest.model.search

import com.squareup.moshi.Json
import java.io.Serializable

data class SearchHomeResponse(
    @Json(name = "content") val content:List<SearchHomeContent>,
    @Json(name = "code") val code:Long,
    @Json(name = "message") val message:String
): Serializable
