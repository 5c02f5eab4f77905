/*
 * Sends each page request to PopularProductsCollector(1); returns Nothing, so never normally.
 */
package unnamed

import pribedor.carrot.activity.PopularProductsActivity

suspend fun PopularProductsRefreshCoroutine(activity: PopularProductsActivity): Nothing = activity.viewModel.pageRequestsFlow.collect(PopularProductsCollector(activity, 1))
