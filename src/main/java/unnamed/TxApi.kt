/*
 * Declares Retrofit suspend calls for a paged transaction list and for one company's welcome
 * receipts between from and to values.
 */
package unnamed

import okhttp3.ResponseBody
import pribedor.carrot.network.rest.model.tx.TxResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TxApi {
    @GET("v1/tx")
    suspend fun getTxList(
        @Query("offset") offset: Int,
        @Query("size") size: Int
    ): TxResponse

    /**
     * Returns the raw ResponseBody unparsed, so callers must read and close it themselves.
     */
    @GET("v1/tx/{company_seq}/welcome-receipts")
    suspend fun getWelcomeReceipts(
        @Path("company_seq") companySeq: Long,
        @Query("from") startDate: Long,
        @Query("to") endDate: Long
    ): ResponseBody
}
