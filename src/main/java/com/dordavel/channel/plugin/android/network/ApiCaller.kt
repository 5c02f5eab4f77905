/*
 * Holds three fun interfaces so Java and Kotlin callers can pass lambdas for a request's result,
 * error and end.
 */
package com.dordavel.channel.plugin.android.network

/** The callbacks of a chat server request: its answer, its error and its completion. */
class ApiCaller {
    fun interface SuccessFunction<T> {
        fun call(result: T)
    }

    fun interface ErrorFunction {
        fun call(exception: RetrofitException)
    }

    fun interface CompleteFunction {
        fun call()
    }
}
