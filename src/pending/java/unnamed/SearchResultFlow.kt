package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchResultResponse

private suspend fun searchResultFlow(
    collector: FlowCollector<Any?>,
    repository: Config,
    userId: Long,
    rangeStart: Int?,
    rangeEnd: Int?,
    query: String,
    category: String,
    storeId: Long,
    includeSponsored: Boolean
) {
    // Loading is emitted before the request so observers can show progress while it runs.
    collector.emit(CarrotResult.Loading)
    try {
        // Page size is fixed at 20; null range bounds are passed through unchanged.
        val result: SearchResultResponse = repository.searchApi.getSearchResult(
            userId = userId,
            rangeStart = rangeStart,
            rangeEnd = rangeEnd,
            searchQuery = query,
            category = category,
            division = storeId,
            size = 20,
            includeSponsored = includeSponsored
        )
        collector.emit(CarrotResult.Success(result))
    } catch (e: HttpException) {
        // HTTP failures keep the status code and the raw error body, which may be null when no
        // body was returned.
        collector.emit(CarrotResult.Failure(e.code, e.errorResponse?.body?.string()))
    } catch (e: IOException) {
        // Network I/O errors and any other exception both map to Error, keeping the exception.
        collector.emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        collector.emit(CarrotResult.Error(e))
    }
}
