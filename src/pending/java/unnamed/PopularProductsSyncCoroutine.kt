package unnamed

import pribedor.carrot.activity.PopularProductsActivity

/**
 * Suspends for as long as the load counter state stream is collected; selector 0 picks the
 * collector branch.
 */
suspend fun PopularProductsSyncCoroutine(activity: PopularProductsActivity) = (activity.viewModel.loadCounterFlow.source as StateStream).collect(PopularProductsCollector(activity, 0))
