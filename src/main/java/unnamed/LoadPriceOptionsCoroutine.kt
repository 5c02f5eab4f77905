/*
 * Loads price options for one product item and writes them into the search state. On success, the
 * matching item gets the options and every other item is reset with an empty list, and the pickup
 * id and product name are remembered.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pribedor.carrot.network.rest.model.pricing.ProductPriceOptions

internal suspend fun ProductListViewModel.loadPriceOptions(item: ProductItem) {
    val product = item.product
    // The state is read once, before the request, so both the success and the failure emits copy
    // this snapshot.
    val current = searchState.value

    try {
        // A null result, or one that is not a ProductPriceOptions, fails the cast below and is
        // handled by the catch block.
        val details = withContext(Dispatchers.IO) {
            loadProduct(this@loadPriceOptions, item)
        } as ProductPriceOptions
        val requestId = details.pickupId
        // A missing pickup id is stored as -1.
        lastRequestId = requestId ?: -1L
        lastQuery = product.name
        val updatedItems = current.items
            .map { existing ->
                if (product.id == existing.product.id) {
                    ProductItem.copyWithOptions(existing, true, details.options)
                } else {
                    ProductItem.copyWithOptions(existing, false, emptyList<Any>())
                }
            }
        searchState.emit(current.copy(items = updatedItems, isLoading = false))
    } catch (ex: Exception) {
        val err = errorMapper.fromThrowable(ex)
        // On failure error is set and isLoading is cleared.
        searchState.emit(current.copy(error = err, isLoading = false))
    }
}
