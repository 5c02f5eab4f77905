/*
 * Moshi-mapped search suggestion reply holding a status code, a message and the suggested query
 * strings.
 */
package pribedor.carrot.network.rest.model.search

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

data class SearchSuggestResponse(
    @JsonName(name = "code") val code: String,
    @JsonName(name = "message") val message: String,
    @JsonName(name = "content") val content: List<String>
) : Serializable
