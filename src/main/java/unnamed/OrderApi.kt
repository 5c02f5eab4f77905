/*
 * Declares Retrofit endpoints for orders, each returning an RxJava3 type, so a call runs only when
 * subscribed. The cancels return Completable, which completes on a successful response and errors
 * on a failed one; reads, order placement and pickup return a Single of the response wrapper. For
 * requestPickup, a null userSeq leaves the user_seq query parameter out, since Retrofit skips null
 * query values, and the cart map is sent as the request body.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem
import pribedor.carrot.network.rest.model.cart.CartResponse
import pribedor.carrot.network.rest.model.common.RestListResponse
import pribedor.carrot.network.rest.model.common.RestResponse
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse
import pribedor.carrot.network.rest.model.order.Basket
import pribedor.carrot.network.rest.model.order.BasketDetail
import pribedor.carrot.network.rest.model.order.BasketRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Order endpoints: the order list and detail, whole and partial cancels, placing an order from a
 * basket, and asking for a pickup (a priced cart) for the user's cart.
 */
interface OrderApi {
    /**
     * Paged by offset and size, newest order first.
     */
    @GET("v1/order")
    fun getOrderList(
        @Query("offset") offset: Int,
        @Query("size") size: Int
    ): Single<RestListResponse<Basket>>

    /**
     * Fetches one order by its id, which fills the {id} path segment; the content is a
     * BasketDetail wrapped in RestResponse.
     */
    @GET("v1/order/{id}")
    fun getOrderDetail(@Path("id") id: Long): Single<RestResponse<BasketDetail>>

    /**
     * Refused with an error body when the order is no longer cancelable.
     */
    @POST("v1/order/{id}/cancel")
    fun cancelOrder(@Path("id") id: Long): Completable

    /**
     * Cancels one line of the order; the second value is the basket item id of that line.
     */
    @POST("v1/order/{id}/items/{item_id}/cancel")
    fun partialCancel(@Path("id") id: Long, @Path("item_id") itemId: Long): Completable

    /**
     * Places an order from the basket; the content holds the new order id.
     */
    @POST("v1/order")
    fun registerOrderProduct(@Body request: BasketRequest): Single<RestSimpleIdResponse<Long>>

    /**
     * Prices the given cart lines (keyed by product id) for the user and opens a pickup for them.
     */
    @POST("v1/cart/pickup")
    fun requestPickup(
        @Query("user_seq") userSeq: Long?,
        @Body carts: Map<Long, CartRequestBodyItem>
    ): Single<RestResponse<CartResponse>>
}
