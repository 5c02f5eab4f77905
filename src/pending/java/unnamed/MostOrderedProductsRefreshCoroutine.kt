package unnamed

import pribedor.carrot.activity.MostOrderedProductsActivity

internal suspend fun mostOrderedProductsRefreshCoroutine(activity: MostOrderedProductsActivity) {
    val viewModel = activity.viewModel

    // Each query change goes through GuardedCollector with its own JobHolder before reaching the
    // product collector.
    viewModel.queryFlow
        .collect(
            GuardedCollector(JobHolder(), MostOrderedProductsCollector(activity, 2), 1)
        )
}
