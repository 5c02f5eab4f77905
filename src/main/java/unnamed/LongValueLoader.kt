/*
 * Runs cartLineCount on the IO dispatcher, then stores the result in the view model's
 * totalCountState.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LongValueLoader(private val viewModel: ProductListViewModel) {

	suspend fun load() {
		
		val cnt = withContext(Dispatchers.IO) { cartLineCount(viewModel) }
		viewModel.totalCountState.value = cnt
	}
}
