/*
 * Runs Retrofit calls as an RxJava 1 job: call executes them in order on the IO scheduler and
 * delivers on the main thread. There, every BaseRepo body updates its store, then the action and
 * onComplete run; any failure reaches only onError, as a RetrofitException.
 */
package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.repo.BaseRepo

import retrofit2.Call
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * One chat server request (after the requests alongside it, whose answers are only kept in their
 * stores), run off the main thread once call is made; its answer, error (as a RetrofitException)
 * and completion are handed over on the main thread. The binder call gives ends the request when
 * unbound.
 */
class ApiCall<T>(private vararg val alongside: () -> Call<out BaseRepo>, private val request: () -> Call<T>) {
    private var onError: Action1<RetrofitException>? = null
    private var transform: ((Any?) -> Any?)? = null

    /** The same request, its answer turned into another value (off the main thread). */
    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: (T) -> R): ApiCall<R> {
        // The new call keeps the request factories but none of this one's handlers, so map goes
        // before onError and onComplete.
        val mapped = ApiCall(*alongside, request = request as () -> Call<R>)
        mapped.transform = { body -> transform(body as T) }
        return mapped
    }
    private var onComplete: Action0? = null

    fun onError(action: Action1<RetrofitException>): ApiCall<T> {
        onError = action
        return this
    }

    fun onComplete(action: Action0): ApiCall<T> {
        onComplete = action
        return this
    }

    fun call(): Binder = call(null)

    /** Makes the request and runs the action once it succeeded; the answer's body is not read. */
    fun callWithoutResult(action: Action0): Binder = call(Action1<T> { action.call() })

    fun call(action: Action1<T>?): Binder {
        val subscription: Subscription = Observable
            .fromCallable {
                // Factories are invoked on each call because a Retrofit Call executes only once;
                // execute blocks, so requests run one at a time, the main one last.
                val responses = alongside.map { it() }.plus(request()).map { it.execute() }
                // Checked only after all have run: an alongside 404 with a successful main request
                // still ends in onError with code 404, and no store is updated.
                responses.firstOrNull { !it.isSuccessful }?.let { throw HttpException(it) }
                val body = responses.last().body()
                // All bodies go to the store updates; the answer is the main body, transformed
                // here off the main thread.
                responses.map { it.body() } to transform.let { if (it != null) it(body) else body }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (bodies, answer) ->
                    // An answer that knows its store is kept there before anyone is told, on the
                    // main thread, where the screens bind the stores.
                    bodies.forEach { (it as? BaseRepo)?.update() }
                    @Suppress("UNCHECKED_CAST")
                    action?.call(answer as T)
                    onComplete?.call()
                },
                { error -> onError?.call(RetrofitException.of(error)) },
            )
        return object : Binder() {
            // Also false once the result is delivered, as RxJava 1 unsubscribes a finished
            // subscriber.
            override val isActive: Boolean
                get() = !subscription.isUnsubscribed

            override fun unbind() {
                // Requests already sent still finish, but nothing is delivered or stored
                // afterwards.
                subscription.unsubscribe()
            }
        }
    }

    /**
     * Makes the request and hands its answer, then its completion (or its error) to the
     * subscriber; an answer with no body (Unit) is handed on as null.
     */
    fun run(subscriber: RestSubscriber<*>): Binder {
        @Suppress("UNCHECKED_CAST")
        val target = subscriber as RestSubscriber<Any?>
        onError { target.onError(it) }
        onComplete { target.onCompleted() }
        return call { body -> target.onNext(if (body == Unit) null else body) }
    }
}
