package pribedor.carrot.network.rest.model.search

/**
 * Failure, Error and Loading are typed Nothing, so with out T each fits any CarrotResult<T>.
 */
sealed class CarrotResult<out T> {
    data class Success<out T>(val data: T) : CarrotResult<T>()
    data class Failure(val code: Int, val error: String?) : CarrotResult<Nothing>()
    data class Error(val t: Throwable) : CarrotResult<Nothing>()
    data object Loading : CarrotResult<Nothing>()
}

/**
 * Error 일 때 실행하는 확장 함수
 *
 * [CarrotResult.Error]
 */
suspend fun <T : Any?> CarrotResult<T>.onError(executable: suspend (t: Throwable) -> Unit): CarrotResult<T> {
    // Returns this whether or not the block ran, so these handlers chain; each runs only for its
    // own case.
    if (this is CarrotResult.Error) executable(this.t)

    return this
}

/**
 * 실패 일 때 실행하는 확장 함수
 *
 * [CarrotResult.Failure]
 */
suspend fun <T : Any?> CarrotResult<T>.onFailure(executable: suspend (code: Int, error: String?) -> Unit): CarrotResult<T> {
    if (this is CarrotResult.Failure) executable(this.code, this.error)

    return this
}

/**
 * 성공 일 때 실행하는 확장 함수
 *
 * [CarrotResult.Success]
 */
suspend fun <T : Any?> CarrotResult<T>.onSuccess(executable: suspend (data: T) -> Unit): CarrotResult<T> {
    if (this is CarrotResult.Success) executable(this.data)

    return this
}

/**
 * 로딩중일 때 실행하는 확장 함수
 *
 * [CarrotResult.Loading]
 */
suspend fun <T : Any?> CarrotResult<T>.onLoading(executable: suspend () -> Unit): CarrotResult<T> {
    if (this is CarrotResult.Loading) executable()

    return this
}
