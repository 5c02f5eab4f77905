/*
 * Moshi-mapped reply listing popular search keywords as plain strings under an optional heading,
 * with a String status code and message.
 */
package pribedor.carrot.network.rest.model.search

import java.io.Serializable

import com.squareup.moshi.Json as JsonName

data class TopSearchKeywordsResponse(
    @JsonName(name = "code") val code: String,
    @JsonName(name = "message") val message: String,
    @JsonName(name = "title") val title: String = "",
    @JsonName(name = "content") val content: List<String>
) : Serializable
