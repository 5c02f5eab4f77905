package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import pribedor.carrot.network.rest.model.common.RestSimpleIdResponse
import pribedor.carrot.network.rest.model.upload.UploadTicketRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Photo orders: a ticket announces the files, each file's bytes are sent under the ticket by
 * index, and committing the ticket turns it into an order.
 */
interface UploadTicketApi {
    /**
     * The content id is the ticket string used by the two calls below.
     */
    @POST("v1/upload-ticket")
    fun registerUploadTicket(@Body request: UploadTicketRequest): Single<RestSimpleIdResponse<String>>

    /**
     * The body is the file's raw bytes with its content type.
     */
    @PUT("v1/upload-ticket/{ticket}/files/{index}")
    fun registerUploadTicketFile(
        @Path("ticket") ticket: String,
        @Path("index") index: Int,
        @Body params: RequestBody
    ): Completable

    /**
     * The content id is the order created from the ticket.
     */
    @POST("v1/upload-ticket/{ticket}/commit")
    fun commitUploadTicket(@Path("ticket") ticket: String): Single<RestSimpleIdResponse<Long>>
}
