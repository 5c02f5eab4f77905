/*
 * Sends each load-counter value to PopularProductsCollector(0); returns Nothing, never normally.
 */
package unnamed

import pribedor.carrot.activity.PopularProductsActivity

suspend fun PopularProductsSyncCoroutine(activity: PopularProductsActivity): Nothing = activity.viewModel.loadCounterFlow.collect(PopularProductsCollector(activity, 0))
