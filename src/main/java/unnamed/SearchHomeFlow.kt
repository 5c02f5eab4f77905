/*
 * Two cold flows over the search API share one helper, emitResult, which turns a suspending call
 * into a CarrotResult sequence. Each collection starts a fresh request and emits Loading first,
 * then exactly one outcome.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchHomeResponse
import pribedor.carrot.network.rest.model.search.TopSearchKeywordsResponse
import retrofit2.HttpException

/**
 * The search home's discovery sections as a flow: Loading, then Success, Failure (HTTP) or Error.
 */
fun Config.getSearchHome(localOfficeSeq: Long, min: Int?, max: Int?): Flow<CarrotResult<SearchHomeResponse>> = flow {
    emitResult(this) { searchApi.getSearchHome(localOfficeSeq, min, max) }
}

/**
 * The popular search keywords of the search home as a flow, in the same shape.
 */
fun Config.loadSearchHomeContent(): Flow<CarrotResult<TopSearchKeywordsResponse>> = flow {
    emitResult(this) { searchApi.getTopSearchKeywords() }
}

/**
 * The catches are tried in order: HttpException for a non-2xx answer, IOException for a network
 * failure, then any other exception. The last two both become Error.
 */
private suspend fun <T> emitResult(collector: FlowCollector<CarrotResult<T>>, request: suspend () -> T) {
    collector.emit(CarrotResult.Loading)
    try {
        collector.emit(CarrotResult.Success(request()))
    } catch (e: HttpException) {
        // The status code is kept, and the error body is read as text; a missing response or body
        // gives a null message.
        collector.emit(CarrotResult.Failure(e.code(), e.response()?.errorBody()?.string()))
    } catch (e: IOException) {
        collector.emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        collector.emit(CarrotResult.Error(e))
    }
}
