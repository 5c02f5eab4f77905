/*
 * Wraps one search request in a cold flow: searchProducts passes its collector, Config receiver
 * and arguments to searchResultFlow, which emits a loading marker and then the outcome, so every
 * collection repeats the request.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchResultResponse
import retrofit2.HttpException

/**
 * One page of search results as a flow: Loading, then Success, Failure (HTTP) or Error.
 */
fun Config.searchProducts(
    localOfficeSeq: Long,
    query: String,
    sort: String = "",
    offset: Long = 0L,
    fallback: Boolean = false,
    min: Int? = null,
    max: Int? = null,
): Flow<CarrotResult<SearchResultResponse>> = flow {
    @Suppress("UNCHECKED_CAST")
    searchResultFlow(this as FlowCollector<Any?>, this@searchProducts, localOfficeSeq, min, max, query, sort, offset, fallback)
}

private suspend fun searchResultFlow(
    collector: FlowCollector<Any?>,
    repository: Config,
    userId: Long,
    rangeStart: Int?,
    rangeEnd: Int?,
    query: String,
    category: String,
    offset: Long,
    includeSponsored: Boolean
) {
    collector.emit(CarrotResult.Loading)
    try {
        // Asks for a page of 20 results from offset; arguments line up by position, so min, max,
        // sort and fallback arrive here as rangeStart, rangeEnd, category and includeSponsored.
        val result: SearchResultResponse = repository.searchApi.getSearchResult(
            userId,
            rangeStart,
            rangeEnd,
            query,
            category,
            offset,
            20,
            includeSponsored
        )
        collector.emit(CarrotResult.Success(result))
    } catch (e: HttpException) {
        // Keeps the HTTP status code and the error body text, which is null when the response or
        // its body is absent.
        collector.emit(CarrotResult.Failure(e.code(), e.response()?.errorBody()?.string()))
    } catch (e: IOException) {
        collector.emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        collector.emit(CarrotResult.Error(e))
    }
}
