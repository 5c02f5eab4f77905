package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import pribedor.carrot.activity.PopularProductsActivity

suspend fun productsLifecycleCoroutine(activity: PopularProductsActivity) {
    // Runs the block built from the activity (its three collectors) until the activity is destroyed.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch { PopularProductsLoader(activity) }
        launch { PopularProductsSyncCoroutine(activity) }
        launch { PopularProductsRefreshCoroutine(activity) }
    }
}
