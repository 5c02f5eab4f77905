package unnamed

import pribedor.carrot.activity.MostOrderedProductsActivity

internal suspend fun mostOrderedProductsLoadCoroutine(activity: MostOrderedProductsActivity) {
        val viewModel = activity.viewModel

        // Each cart count the cart button hands on is collected on this coroutine; collection never
        // ends on its own, so this suspends until cancelled.
        viewModel.scrollEventsFlow.collect(MostOrderedProductsCollector(activity, 1))
}
