/*
 * Reads the cart summary count on the IO dispatcher and stores it as a Long in the view model's
 * load counter.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadInitialPageJob(viewModel: PriceViewModel) = with(viewModel) {
    val elapsed = withContext(Dispatchers.IO) { cartService.getCartSummary().count.toLong() }
    _loadCounter.value = elapsed
}
