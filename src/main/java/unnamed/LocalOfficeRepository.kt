/*
 * A Retrofit service interface. Retrofit generates the implementation, so each method is one HTTP
 * call described by its annotations. The Single-returning methods send their request when
 * subscribed. A null Long passed as a query value is left out of the URL. Both option getters use
 * the same path template, so the item seq of an order line goes where a product id goes.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem
import pribedor.carrot.network.rest.model.cart.CartResponse
import pribedor.carrot.network.rest.model.common.RestResponse
import pribedor.carrot.network.rest.model.pricing.BestPriceCondition
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Pricing service of the local office: price options of a product (each request opens a pickup
 * whose id comes back as pick_up_id), the best-price condition of chosen amounts, and the cart.
 * The price option calls answer with the options object itself, without an envelope.
 */
interface LocalOfficeRepository {
    /**
     * Returns a Call instead of a Single, so nothing is sent until the caller executes or enqueues
     * it.
     */
    @GET("v1/pricing/product/{product_id}/options")
    fun getPriceOptions(@Path("product_id") productId: Long): Call<ProductPriceOptions>

    /**
     * Same as getPriceOptions, for the item seq of an order line.
     */
    @GET("v1/pricing/product/{item_seq}/options")
    fun requestPriceOptions(@Path("item_seq") itemSeq: Long): Single<ProductPriceOptions>

    /**
     * Reads a pickup by the pick_up_id that a price options request returned, and answers with the
     * same options type without an envelope.
     */
    @GET("v1/pricing/pickup/{pickup_id}")
    fun getPickup(@Path("pickup_id") pickupId: Long): Single<ProductPriceOptions>

    /**
     * The session id is the pick_up_id of the price options being chosen from; amounts are keyed
     * by product id.
     */
    @POST("v1/pricing/best-price-condition")
    fun choosePrices(
        @Query("pick_up_id") sessionId: Long?,
        @Body amounts: Map<Long, Int>
    ): Single<RestResponse<BestPriceCondition>>

    /**
     * Replaces the cart with the given lines (keyed by product id) and prices it for the office.
     */
    @PUT("v1/cart")
    fun updateCarts(
        @Query("local_office_seq") localOfficeSeq: Long?,
        @Body carts: Map<Long, CartRequestBodyItem>
    ): Single<RestResponse<CartResponse>>
}
