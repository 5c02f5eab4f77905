package unnamed

import java.io.IOException
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchSuggestResponse

// Emits Loading, then the outcome of the search-suggest request.
suspend fun transformDataToResult(
    collector: KK<CarrotResult<SearchSuggestResponse>>,
    repository: UploadRequest,
    context: Long,
    query: String
) {
    // Loading is emitted before the request starts, so every outcome below comes after it.
    collector.emit(CarrotResult.Loading)
    try {
        val response = repository.api.getSearchSuggest(context, query)
        collector.emit(CarrotResult.Success(response))
    } catch (e: QS) {
        // The message is null whenever e.b or its c is null; e.a is still reported.
        val errorMessage = e.b?.c?.s()
        collector.emit(CarrotResult.Failure(e.a, errorMessage))
    } catch (e: IOException) {
        collector.emit(CarrotResult.Error(e))
    } catch (e: Exception) {
        collector.emit(CarrotResult.Error(e))
    }
}
