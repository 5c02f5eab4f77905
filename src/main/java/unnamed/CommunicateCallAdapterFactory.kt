/*
 * Registered with Retrofit through create(), this factory asks the RxJava3 factory for an adapter
 * and, when there is one, wraps it in Wrapper. Wrapper lets the delegate adapt the call first. It
 * then attaches onErrorResumeNext to the resulting reactive type, so every error passes through
 * wrap together with the request URL. wrap produces RestCallException, which carries the kind, the
 * response and the URL.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.lang.reflect.Type
import pribedor.carrot.network.rest.model.common.CommunicateException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Wraps the RxJava3 call adapters so that a failed call reaches the subscriber as a
 * CommunicateException: an error status as HTTP (with the response and its error body), an
 * IOException as NETWORK, anything else as UNEXPECTED. Return types that are not RxJava types
 * (Call, suspend functions) are left to the other adapters.
 */
class CommunicateCallAdapterFactory private constructor(
    private val rx: CallAdapter.Factory
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the RxJava factory means the return type is not one of its types. Returning
        // null here lets Retrofit try the next registered factory.
        @Suppress("UNCHECKED_CAST")
        val delegate = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return Wrapper(delegate)
    }

    private class Wrapper(private val delegate: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {
        override fun responseType(): Type = delegate.responseType()

        override fun adapt(call: Call<Any>): Any {
            // Taken once from the call's request, so that every error of this call carries the
            // same URL.
            val url = call.request().url.toString()
            // Each reactive type needs its own onErrorResumeNext. Any other adapted type is
            // returned unwrapped, so its errors reach the subscriber as they were raised.
            return when (val adapted = delegate.adapt(call)) {
                is Single<*> -> adapted.onErrorResumeNext { Single.error(wrap(it, url)) }
                is Observable<*> -> adapted.onErrorResumeNext { Observable.error(wrap(it, url)) }
                is Completable -> adapted.onErrorResumeNext { Completable.error(wrap(it, url)) }
                is Maybe<*> -> adapted.onErrorResumeNext { Maybe.error(wrap(it, url)) }
                is Flowable<*> -> adapted.onErrorResumeNext { Flowable.error(wrap(it, url)) }
                else -> adapted
            }
        }
    }

    /**
     * The one concrete CommunicateException: the kind, the error response (HTTP only) and the URL
     * of the failed call.
     */
    class RestCallException(
        private val kind: Kind,
        private val response: Response<*>?,
        private val url: String,
        cause: Throwable
    ) : CommunicateException(cause.message, cause) {
        override fun getKind(): Kind = kind
        override fun getResponse(): Response<*>? = response
        override fun getUrl(): String = url
    }

    companion object {
        @JvmStatic
        fun create(): CommunicateCallAdapterFactory = CommunicateCallAdapterFactory(RxJava3CallAdapterFactory.create())

        @JvmStatic
        fun wrap(t: Throwable, url: String): Throwable = when (t) {
            is CommunicateException -> t
            is HttpException -> RestCallException(CommunicateException.Kind.HTTP, t.response(), url, t)
            is IOException -> RestCallException(CommunicateException.Kind.NETWORK, null, url, t)
            else -> RestCallException(CommunicateException.Kind.UNEXPECTED, null, url, t)
        }
    }
}
