/*
 * Suspends while the activity's view model searchStateFlow is collected by a
 * MostOrderedProductsCollector made from the activity and the value 4.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import pribedor.carrot.activity.MostOrderedProductsActivity

internal suspend fun CoroutineScope.loadMostOrderedProducts(activity: MostOrderedProductsActivity) {
    val viewModel = activity.viewModel
    val collector = MostOrderedProductsCollector(activity, 4)
    viewModel.searchStateFlow.collect(collector)
}
