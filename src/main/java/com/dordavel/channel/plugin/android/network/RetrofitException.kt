/*
 * Keeps the raw code beside its named status, so unnamed codes like 5xx can still be tested.
 */
package com.dordavel.channel.plugin.android.network

import retrofit2.HttpException

/**
 * A failed chat server request: the answer's status for an HTTP error (null when the request got
 * no answer or the answer could not be read).
 */
class RetrofitException(
    val httpStatus: HttpStatus?,
    val code: Int?,
    cause: Throwable,
) : RuntimeException(cause.message, cause) {

    companion object {
        /**
         * A RetrofitException passes through as is; HTTP 401 gives UNAUTHORIZED, 500 a null status
         * with code 500, and a network error both null.
         */
        @JvmStatic
        fun of(error: Throwable): RetrofitException = when (error) {
            is RetrofitException -> error
            is HttpException -> RetrofitException(HttpStatus.of(error.code()), error.code(), error)
            else -> RetrofitException(null, null, error)
        }
    }

    /** Whether the server answered with a 5xx status (its own failure). */
    val is5xxServerError: Boolean
        get() = code != null && code in 500..599
}
