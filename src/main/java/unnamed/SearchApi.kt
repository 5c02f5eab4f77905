/*
 * Declares Retrofit suspend GET calls for product search: a discovery home, paged search results,
 * query suggestions, paged top items and a top keyword list, each decoded into its own response
 * model. Callers run them from coroutines, and the methods share no state.
 */
package unnamed

import pribedor.carrot.network.rest.model.search.SearchHomeResponse
import pribedor.carrot.network.rest.model.search.SearchResultResponse
import pribedor.carrot.network.rest.model.search.SearchSuggestResponse
import pribedor.carrot.network.rest.model.search.TopItemsResponse
import pribedor.carrot.network.rest.model.search.TopSearchKeywordsResponse
import retrofit2.http.GET
import retrofit2.http.Query

public interface SearchApi {
    /**
     * Retrofit leaves a null min or max out of the query string, so either price bound can be
     * omitted.
     */
    @GET("v1/product/discovery")
    public suspend fun getSearchHome(
        @Query("local_office_seq") localOfficeSeq: Long,
        @Query("price_range_min_price") min: Int?,
        @Query("price_range_max_price") max: Int?,
    ): SearchHomeResponse

    /**
     * offset and size page the results, and fallback is sent as the literal true or false.
     */
    @GET("v1/product/search")
    public suspend fun getSearchResult(
        @Query("local_office_seq") localOfficeSeq: Long,
        @Query("price_range_min_price") min: Int?,
        @Query("price_range_max_price") max: Int?,
        @Query("q") query: String,
        @Query("sort") sort: String,
        @Query("offset") offset: Long,
        @Query("size") size: Long,
        @Query("fallback") fallback: Boolean,
    ): SearchResultResponse

    @GET("v1/product/search/suggest")
    public suspend fun getSearchSuggest(
        @Query("local_office_seq") localOfficeSeq: Long,
        @Query("q") query: String,
    ): SearchSuggestResponse

    @GET("v1/product/top-items")
    public suspend fun getTopItems(
        @Query("price_range_min_price") min: Int?,
        @Query("price_range_max_price") max: Int?,
        @Query("offset") offset: Long,
        @Query("size") size: Long,
        @Query("by") by: String,
        @Query("sort") sort: String,
        @Query("q") query: String,
    ): TopItemsResponse

    /**
     * Takes no parameters, so the request URL never varies.
     */
    @GET("v1/product/top-search-keywords")
    public suspend fun getTopSearchKeywords(): TopSearchKeywordsResponse
}
