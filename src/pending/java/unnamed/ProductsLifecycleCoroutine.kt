package unnamed

import pribedor.carrot.activity.PopularProductsActivity

suspend fun productsLifecycleCoroutine(activity: PopularProductsActivity) {
    // Hands the activity's lifecycle and a block built from the activity to whenDestroyed.
    whenDestroyed(activity.getLifecycle(), lifecycleBlock(activity))
}
