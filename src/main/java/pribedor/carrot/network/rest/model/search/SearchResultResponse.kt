/*
 * Maps a page of search results from JSON: products, a string code and message, promotion and
 * price-range-changed flags, plus the total count and a next-page flag.
 */
package pribedor.carrot.network.rest.model.search

import com.squareup.moshi.Json
import java.io.Serializable
import pribedor.carrot.network.rest.model.product.Product

/**
 * Missing total_count or fallback keys get 0 or false only if the Moshi adapter honours Kotlin
 * default values.
 */
data class SearchResultResponse(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "promoted")
    val promoted: Boolean,
    @Json(name = "requested_price_range_changed")
    val priceRangeChanged: Boolean,
    @Json(name = "content")
    val content: List<Product>,
    @Json(name = "total_count")
    val totalCount: Long = 0L,
    @Json(name = "has_next_page")
    val hasNextPage: Boolean,
    @Json(name = "fallback")
    val isFallback: Boolean = false
):Serializable
