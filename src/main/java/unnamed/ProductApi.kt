/*
 * Retrofit declarations for the catalogue endpoints, each returning an RxJava Single that emits
 * one response or an error. Retrofit leaves null query values out of the URL, so a null local
 * office on the product list drops that filter as well.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import pribedor.carrot.network.rest.model.common.RestListResponse
import pribedor.carrot.network.rest.model.common.RestListResponseWithPromoted
import pribedor.carrot.network.rest.model.common.RestResponse
import pribedor.carrot.network.rest.model.product.Product
import pribedor.carrot.network.rest.model.product.ProductCategory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Product catalogue of one local office: its categories, a paged product list and one product.
 */
interface ProductApi {
    /**
     * The local office is required for the category list.
     */
    @GET("v1/product/category")
    fun getProductCategory(
        @Query("local_office_seq") localOfficeSeq: Long
    ): Single<RestListResponse<ProductCategory>>

    /**
     * Paged by page number (from 0) and size; a null query, category or price bound leaves that
     * filter out.
     */
    @GET("v1/product")
    fun getProductList(
        @Query("q") query: String?,
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("local_office_seq") localOfficeSeq: Long?,
        @Query("price_range_min_price") min: Int?,
        @Query("price_range_max_price") max: Int?
    ): Single<RestListResponseWithPromoted<Product>>

    /**
     * The product id goes into the path, not the query.
     */
    @GET("v1/product/{id}")
    fun getProductById(@Path("id") id: Long): Single<RestResponse<Product>>
}
