package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.TopItemsResponse

/**
 * Emits Loading first, then exactly one terminal result: Success, Failure for HTTP errors, or
 * Error for anything else thrown.
 */
private suspend fun FlowCollector<CarrotResult<TopItemsResponse>>.fetchTopItems(
    repository: Config,
    offset: Int?,
    limit: Int?,
    startTime: Long,
    endTime: Long,
    storeId: String,
    locale: String,
    currency: String
) {
    emit(CarrotResult.Loading)
    try {
        val response = repository.searchApi.getTopItems(offset, limit, startTime, endTime, storeId, locale, currency)
        emit(CarrotResult.Success(response))
    } catch (e: HttpException) {
        // The raw error body is passed on as text; it is null when the error response or its body
        // is absent.
        val json = e.errorResponse?.body?.string()
        emit(CarrotResult.Failure(code = e.code, errorMessage = json))
    } catch (e: IOException) {
        emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        emit(CarrotResult.Error(e))
    }
}
