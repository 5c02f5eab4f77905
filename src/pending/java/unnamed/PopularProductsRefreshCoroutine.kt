package unnamed

import pribedor.carrot.activity.PopularProductsActivity

/**
 * Suspends while collecting page requests; selector 1 picks the collector branch.
 */
suspend fun PopularProductsRefreshCoroutine(activity: PopularProductsActivity) = activity.viewModel.pageRequestsFlow.source.collect(PopularProductsCollector(activity, 1))
