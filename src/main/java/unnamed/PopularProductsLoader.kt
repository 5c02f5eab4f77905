package unnamed

import pribedor.carrot.activity.PopularProductsActivity

/**
 * Coroutine body that collects the product view model's UI state into the activity's list
 * collector.
 */
suspend fun PopularProductsLoader(activity: PopularProductsActivity): Nothing {
    val viewModel = activity.viewModel
    val collector = PopularProductsCollector(activity, 2)
    // Collecting the state flow never completes normally
    viewModel.uiStateFlow.collect(collector)
}
