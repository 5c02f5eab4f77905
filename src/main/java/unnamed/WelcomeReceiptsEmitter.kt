/*
 * Emits Loading, then the store's welcome receipts for the time range as Success; HTTP errors
 * become Failure with status code and error body text, and all other exceptions are wrapped as
 * Error.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import pribedor.carrot.network.rest.model.search.CarrotResult
import retrofit2.HttpException

class WelcomeReceiptsEmitter(private val repository: ReceiptsRepository, private val storeId: Long, private val fromTime: Long, private val toTime: Long) {

    suspend fun emitTo(collector: FlowCollector<CarrotResult<ResponseBody>>) {
        collector.emit(CarrotResult.Loading)
        try {
            val response = repository.txApi.getWelcomeReceipts(storeId, fromTime, toTime)
            collector.emit(CarrotResult.Success(response))
        } catch (e: HttpException) {
            // When there is no response or error body, the text passed on is null.
            val body = e.response()?.errorBody()?.string()
            collector.emit(CarrotResult.Failure(e.code(), body))
        } catch (ex: IOException) {
            collector.emit(CarrotResult.Error(ex))
        } catch (e: Exception) {
            collector.emit(CarrotResult.Error(e))
        }
    }
}
