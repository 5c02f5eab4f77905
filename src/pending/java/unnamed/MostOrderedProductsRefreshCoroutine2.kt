/*
 * Collects the toast events' source flow through MostOrderedProductsCollector with argument 7.
 */
package unnamed

import pribedor.carrot.activity.MostOrderedProductsActivity

suspend fun MostOrderedProductsRefreshCoroutine2(activity: MostOrderedProductsActivity) = activity.viewModel.toastEventsFlow.source.collect(MostOrderedProductsCollector(activity, 7))
