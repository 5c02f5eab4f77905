/*
 * Collects search-suggest results and passes each one through a chain of Loading, Success, Failure
 * and Error handlers, all bound to one view model.
 */
package unnamed

import pribedor.carrot.network.rest.model.search.CarrotResult
import pribedor.carrot.network.rest.model.search.SearchSuggestResponse
import pribedor.carrot.network.rest.model.search.onError
import pribedor.carrot.network.rest.model.search.onFailure
import pribedor.carrot.network.rest.model.search.onLoading
import pribedor.carrot.network.rest.model.search.onSuccess

class ResultHandler(val viewModel: CategoryViewModel, val reportId: Boolean) : KK<CarrotResult<SearchSuggestResponse>> {

    suspend fun handleResult(result: CarrotResult<SearchSuggestResponse>) {
        // New handlers are built for every result, and only the loading handler receives reportId.
        result.onLoading(OnLoadingHandler(viewModel, reportId, null))
            .onSuccess(OnSuccessHandler(viewModel, null))
            .onFailure(OnFailureHandler(viewModel, null, 1))
            .onError(OnErrorHandler(viewModel, null))
    }

    override suspend fun emit(value: CarrotResult<SearchSuggestResponse>) {
        // emit finishes only after handleResult does.
        handleResult(value)
    }
}
