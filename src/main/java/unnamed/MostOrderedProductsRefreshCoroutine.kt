package unnamed

import kotlinx.coroutines.flow.drop
import pribedor.carrot.activity.MostOrderedProductsActivity

internal suspend fun mostOrderedProductsRefreshCoroutine(activity: MostOrderedProductsActivity) {
    val viewModel = activity.viewModel

    // Each query change after the current one reaches the product collector.
    viewModel.queryFlow
        .drop(1)
        .collect(MostOrderedProductsCollector(activity, 2))
}
