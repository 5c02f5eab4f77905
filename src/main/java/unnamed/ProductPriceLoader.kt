/*
 * Loads price options for one product into the search result state, marking that item selected and
 * clearing other items' options; failures become a mapped error instead.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductPriceLoader(private val viewModel: SearchViewModel, private val item: ProductItem) {

	suspend fun load() {
		
		val product = item.product
		val stateFlow = viewModel.searchResultState
		// Both outcomes emit copies of this snapshot, so the error is cleared on success and item
		// changes made during the request are replaced.
		val currentState = stateFlow.value.copy(error = null)

		
		try {
		 val result = withContext(Dispatchers.IO) { viewModel.pricingApiService.getPriceOptions(product.id).execute().body()!! }
		 viewModel.lastRequestId = result.pickupId ?: -1L
		 viewModel.lastKeyword = product.name

		 val newItems = currentState.items.map { r ->
		  if (product.id == r.product.id) ProductItem(r.product, r.productImageFullUrl, true, r.selectedAmount, r.amountAdapter, result.options) else ProductItem(r.product, r.productImageFullUrl, false, r.selectedAmount, r.amountAdapter, emptyList<Any>())
		 }
		 stateFlow.emit(currentState.copy(items = newItems))
		}
		 catch (e: Exception) {
		 stateFlow.emit(currentState.copy(error = viewModel.errorMapper.fromThrowable(e)))
		 }
	}
}
