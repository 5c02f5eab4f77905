/*
 * Stops loading, then emits an ErrorInfo from the exception response's code (as Long) and message.
 */
package unnamed

import pribedor.carrot.network.rest.model.common.RestExceptionResponse

suspend fun RestExceptionFlowLambda(owner: PaymentInfoViewModel, response: RestExceptionResponse) {
    owner.loadingState.emit(false)
    owner.errorEvents.emit(ErrorInfo(response.code.toLong(),response.message ))
}
