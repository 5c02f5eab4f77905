/*
 * Runs one payment-info request and reports it to the collector. Loading is emitted first, then
 * exactly one of: Success with the response, Failure with the HTTP code and error body, or Error
 * for I/O and any other Exception. Exceptions from the request become emitted values instead of
 * propagating.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import pribedor.carrot.network.rest.model.payment.PaymentResponse
import pribedor.carrot.network.rest.model.search.CarrotResult
import retrofit2.HttpException

/**
 * Use case for fetching payment information
 */
class PaymentInfoFetcher(private val repository: PaymentRepository) {

    /**
     * Fetches PaymentResponse and wraps it in [CarrotResult].
     *
     * Emits Loading → Success/Failure/Error
     */
    suspend operator fun invoke(collector: FlowCollector<CarrotResult<PaymentResponse>>) {
        collector.emit(CarrotResult.Loading)
        try {
            val paymentResponse = repository.api.getPaymentInfo()
            collector.emit(CarrotResult.Success(paymentResponse))
        } catch (e: HttpException) {
            // Null when the exception carries no response or no error body.
            val errorMessage = e.response()?.errorBody()?.string()
            collector.emit(CarrotResult.Failure(e.code(), errorMessage))
        } catch (e: IOException) {
            collector.emit(CarrotResult.Error(e))
        } catch (e: Exception) {
            collector.emit(CarrotResult.Error(e))
        }
    }
}
