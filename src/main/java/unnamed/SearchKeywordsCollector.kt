/*
 * Turns each value it collects into a new SearchHomeUiState and emits it on the view model's
 * sortState. emit is the entry point: it casts the value to
 * CarrotResult<TopSearchKeywordsResponse> and hands it to emitResult. emitResult builds every new
 * state by copying the captured state. The captured emptyType and history are applied on every
 * outcome except Loading. Failure and Error results go through the view model's errorMapper.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.TopSearchKeywordsResponse

class SearchKeywordsCollector(
    val viewModel: SearchViewModel,
    val state: SearchHomeUiState,
    val emptyType: SearchEmptyType,
    val history: List<String>,
) : FlowCollector<Any?> {
    @Suppress("unused")
    suspend fun emitResult(
        result: CarrotResult<TopSearchKeywordsResponse>,
    ) {
        when (result) {
            // Only isLoading changes here; items, emptyType, history and error keep whatever the
            // captured state holds.
            CarrotResult.Loading -> {
                // The loading state is emitted only after 500 ms, so a result arriving sooner
                // (the caller collects the latest only, cancelling this wait) does not flash a
                // spinner first.
                delay(500L)
                viewModel.sortState.emit(state.copy(isLoading = true))
            }
            is CarrotResult.Success -> {
                viewModel.sortState.emit(
                    state.copy(
                        isLoading = false,
                        emptyType = emptyType,
                        items = if (result.data.content.isEmpty()) {
                            listOf()
                        } else {
                            listOf(
                                SearchTitleItem(result.data.title),
                                SearchContentItem(result.data.content),
                            )
                        },
                        history = history
                    )
                )
            }
            is CarrotResult.Failure -> {
                result.code
                // Failure carries an HTTP error, parsed by parseHttpError. Error carries a
                // throwable, mapped by fromThrowable. Both set isLoading to false and keep the
                // previous items.
                val thisResult = viewModel.errorMapper.parseHttpError(result.error)
                viewModel.sortState.emit(
                    state.copy(
                        isLoading = false,
                        emptyType = emptyType,
                        history = history,
                        error = thisResult
                    )
                )
            }
            is CarrotResult.Error -> {
                val thisResult = viewModel.errorMapper.fromThrowable(result.t)
                viewModel.sortState.emit(
                    state.copy(
                        isLoading = false,
                        emptyType = emptyType,
                        history = history,
                        error = thisResult
                    )
                )
            }
        }
    }
    override suspend fun emit(value: Any?) {
        // The cast throws if the value is null or is not a CarrotResult.
        @Suppress("UNCHECKED_CAST")
        this@SearchKeywordsCollector.emitResult(value as CarrotResult<TopSearchKeywordsResponse>)
    }
}
