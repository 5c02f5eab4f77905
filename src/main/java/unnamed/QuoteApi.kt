package unnamed

import io.reactivex.rxjava3.core.Single
import pribedor.carrot.network.rest.model.common.RestListResponse
import pribedor.carrot.network.rest.model.order.Basket
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Quote endpoint: the user's orders that wait for a quote (REQUESTED) or have one (PRICED), newest
 * first, in the order list's row shape.
 */
interface QuoteApi {
    /**
     * Without a company id the server answers for the signed-in user's company.
     */
    @GET("v1/quote")
    fun getQuoteList(@Query("company_id") companyId: Long?): Single<RestListResponse<Basket>>
}
