/*
 * Cold flow: each collection emits Loading and then calls registerPayment again, ending with
 * exactly one result value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pribedor.carrot.network.rest.model.payment.PaymentRegisterRequest
import pribedor.carrot.network.rest.model.payment.PaymentResponse
import pribedor.carrot.network.rest.model.search.CarrotResult
import retrofit2.HttpException

/**
 * Registers the card: emits Loading, then Success with the registered card, Failure with the HTTP
 * code and error body, or Error for any other exception.
 */
fun RegisterPaymentBlock(repository: PaymentRepository, request: PaymentRegisterRequest): Flow<CarrotResult<PaymentResponse>> = flow {
    emit(CarrotResult.Loading)
    val result = try {
        CarrotResult.Success(repository.api.registerPayment(request))
    } catch (e: HttpException) {
        CarrotResult.Failure(e.code(), e.response()?.errorBody()?.string())
    } catch (e: Exception) {
        CarrotResult.Error(e)
    }
    emit(result)
}
