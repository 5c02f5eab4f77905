/*
 * Retrofit endpoints for the payment card on one path: GET reads it and POST replaces it, and both
 * suspend until they return a PaymentResponse body.
 */
package unnamed

import pribedor.carrot.network.rest.model.payment.PaymentRegisterRequest
import pribedor.carrot.network.rest.model.payment.PaymentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The company's registered payment card. Without one, getPaymentInfo fails with the
 * NO_PAYMENT_INFORMATION error code.
 */
interface PaymentApi {
    /**
     * Retrofit throws a non-2xx reply, such as the no-card case, as an HttpException instead of
     * returning it.
     */
    @GET("v1/payment")
    suspend fun getPaymentInfo(): PaymentResponse

    /**
     * Checks the card fields and replaces the registered card.
     */
    @POST("v1/payment")
    suspend fun registerPayment(@Body request: PaymentRegisterRequest): PaymentResponse
}
