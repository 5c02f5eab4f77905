package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchSuggestResponse
import retrofit2.HttpException

/**
 * The suggestions for a partly typed query as a flow: Loading, then the outcome.
 */
fun Config.getSearchSuggest(localOfficeSeq: Long, query: String): Flow<CarrotResult<SearchSuggestResponse>> = flow {
    transformDataToResult(this, this@getSearchSuggest, localOfficeSeq, query)
}

// Emits Loading, then the outcome of the search-suggest request.
suspend fun transformDataToResult(
    collector: FlowCollector<CarrotResult<SearchSuggestResponse>>,
    repository: Config,
    context: Long,
    query: String
) {
    // Loading is emitted before the request starts, so every outcome below comes after it.
    collector.emit(CarrotResult.Loading)
    try {
        val response = repository.searchApi.getSearchSuggest(context, query)
        collector.emit(CarrotResult.Success(response))
    } catch (e: HttpException) {
        // The message is null whenever the response or its error body is null; the code is still reported.
        val errorMessage = e.response()?.errorBody()?.string()
        collector.emit(CarrotResult.Failure(e.code(), errorMessage))
    } catch (e: IOException) {
        collector.emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        collector.emit(CarrotResult.Error(e))
    }
}
