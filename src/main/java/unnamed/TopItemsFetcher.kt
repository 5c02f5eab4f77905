/*
 * Wraps one top-items search request in a cold flow, so each collection repeats the call. A
 * collection first emits Loading, then calls the search API once. It then emits Success with the
 * response, Failure with the HTTP code and error body, or Error for any other exception.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.TopItemsResponse
import retrofit2.HttpException

/**
 * One page of top items (by = ORDER_COUNT for most ordered, else popular) as a flow.
 */
fun Config.getTopItems(
    min: Int?,
    max: Int?,
    offset: Long,
    size: Long,
    by: String,
    sort: String,
    query: String,
): Flow<CarrotResult<TopItemsResponse>> = flow {
    fetchTopItems(this@getTopItems, min, max, offset, size, by, sort, query)
}

private suspend fun FlowCollector<CarrotResult<TopItemsResponse>>.fetchTopItems(
    repository: Config,
    min: Int?,
    max: Int?,
    offset: Long,
    size: Long,
    by: String,
    sort: String,
    query: String
) {
    emit(CarrotResult.Loading)
    try {
        val response = repository.searchApi.getTopItems(min, max, offset, size, by, sort, query)
        emit(CarrotResult.Success(response))
    } catch (e: HttpException) {
        // The error body is read as text at this point and is null when the exception has no
        // response or no body.
        val json = e.response()?.errorBody()?.string()
        emit(CarrotResult.Failure(code = e.code(), error = json))
    } catch (e: IOException) {
        emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        emit(CarrotResult.Error(e))
    }
}
