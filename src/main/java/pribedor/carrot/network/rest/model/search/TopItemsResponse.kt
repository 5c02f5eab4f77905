/*
 * Moshi-mapped page of top-ranked products from search, with a status, headings and paging data.
 */
package pribedor.carrot.network.rest.model.search

import java.io.Serializable

import pribedor.carrot.network.rest.model.product.Product

import com.squareup.moshi.Json as JsonName

/**
 * Unlike the other search replies, code here is a Long. hasNextPage tells a caller whether to ask
 * for another page. totalCount is 0 when the constructor is called without it.
 */
data class TopItemsResponse(
    @JsonName(name = "code") val code: Long,
    @JsonName(name = "message") val message: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "sub_title") val subTitle: String?,
    @JsonName(name = "description") val description: String?,
    @JsonName(name = "total_count") val totalCount: Long = 0,
    @JsonName(name = "has_next_page") val hasNextPage: Boolean,
    @JsonName(name = "content") val content: List<Product>
) : Serializable
