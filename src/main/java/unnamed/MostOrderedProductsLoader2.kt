package unnamed

import pribedor.carrot.activity.MostOrderedProductsActivity

/**
 * Return type Nothing: the caller must cancel the coroutine to stop collecting.
 */
suspend fun loadMostOrderedProducts(activity: MostOrderedProductsActivity): Nothing {
    val viewModel = activity.viewModel

    // Collects the state for as long as the caller runs; this never returns normally.
    viewModel.filtersFlow.collect(MostOrderedProductsCollector(activity, 3))
}
