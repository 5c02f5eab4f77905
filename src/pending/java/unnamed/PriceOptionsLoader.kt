/*
 * Fetches price options for one product on the IO dispatcher, then emits a UI state in which only
 * that product is expanded with its options. Any exception emits the earlier state with a mapped
 * error instead.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions

class PriceOptionsLoader(
    private val viewModel:SearchViewModel2,
    private val item:ProductItem
) {

    suspend fun load() {
        var body = item.product
        var _uiState = viewModel.uiState
        // State is captured before the load, so both emits are built from this snapshot, not from
        // the value current at emit time.
        val state = _uiState.value

        try {
            var po = withContext(Dispatchers.IO) { viewModel.loadPriceOptions(item) }
                    as ProductPriceOptions
            // A missing pickup id is stored as -1.
            viewModel.lastSessionId = po.pickupId ?: -1L
            viewModel.lastQuery = body.name
            // Only the selected product is expanded and carries its price options
            val newItems = state.items.map { p ->
                if (body.id == p.product.id) {
                    p.copy(
                        expanded = true,
                        priceOptions = po.options,
                    )
                } else {
                    p.copy(expanded = false, priceOptions = emptyList())
                }
            }
            _uiState.emit(state.copy(items = newItems))
        } catch (e: Exception) {
            _uiState.emit(state.copy(error = viewModel.errorMapper.map(e)))
        }
    }
}
