/*
 * Holds an HTTP status code, optional payload and optional throwable, and treats statuses 200,
 * 201, 202 and 304 as success.
 */
package unnamed

class ApiResponse(
    statusCode: Int,
    payload: String?,
    throwable: Throwable? = null
) {
    val statusCode: Int = statusCode
    val payload: String? = payload
    val throwable: Throwable? = throwable

    fun isSuccess(): Boolean {
        return statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201
    }
}
