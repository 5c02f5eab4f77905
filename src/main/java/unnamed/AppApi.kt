/*
 * Retrofit interface whose methods each map to one REST call, with paths relative to the client's
 * base address; the return type picks the RxJava shape: a single response, a stream, or only
 * completion.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import pribedor.carrot.network.rest.model.auth.InitResponse
import pribedor.carrot.network.rest.model.common.RestListResponse
import pribedor.carrot.network.rest.model.common.RestResponse
import pribedor.carrot.network.rest.model.common.RestResponseWithPromoted
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo
import pribedor.carrot.network.rest.model.office.Office
import pribedor.carrot.network.rest.model.other.NoticeRequester
import pribedor.carrot.network.rest.model.other.NoticeResponse
import pribedor.carrot.network.rest.model.other.NotifyTokenRegister
import pribedor.carrot.network.rest.model.other.UserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * App-wide endpoints the app component hands out (as api, businessApi, restApi and initApi): start
 * data, the signed-in user, local offices, notices and the push token.
 */
interface AppApi {
    @GET("v1/init")
    fun getInitialData(): Single<InitResponse>

    /**
     * This Observable still makes one request per subscription and emits its one response;
     * AppGraphHolder.loadMainData takes only the first with firstOrError.
     */
    @GET("v1/user/me")
    fun getUserInfo(): Observable<RestResponseWithPromoted<UserInfo>>

    @GET("v1/local-office")
    fun getLocalOffice(): Observable<RestListResponse<Office>>

    /**
     * The office's sequence number goes into the path, e.g. 12 gives v1/local-office/12.
     */
    @GET("v1/local-office/{local_office_seq}")
    fun getLocalOfficeInfo(
        @Path("local_office_seq") localOfficeSeq: Long
    ): Single<RestResponse<LocalOfficeInfo>>

    /**
     * Notices for the requester; a newbie also gets the notices meant for new members.
     */
    @POST("v1/notice")
    fun getNotice(@Body requester: NoticeRequester): Single<RestListResponse<NoticeResponse>>

    /**
     * Completable ignores the response body; subscribers learn only success or failure.
     */
    @POST("v1/notify-token")
    fun registerNotifyToken(@Body register: NotifyTokenRegister): Completable
}
