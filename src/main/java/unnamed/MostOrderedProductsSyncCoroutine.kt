/*
 * Sends each reset event to MostOrderedProductsCollector(6); returns Nothing, so never normally.
 */
package unnamed

import pribedor.carrot.activity.MostOrderedProductsActivity

suspend fun MostOrderedProductsSyncCoroutine(activity: MostOrderedProductsActivity): Nothing = activity.viewModel.resetEventsFlow.collect(MostOrderedProductsCollector(activity, 6))
