/*
 * Runs the stored block through repeatOnLifecycle for the held lifecycle, always on the main
 * dispatcher.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LifecycleCollector(
    val lifecycle: Lifecycle,
    val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // The immediate dispatcher skips a redispatch when already on main.
        withContext(Dispatchers.Main.immediate) {
            repeatOnLifecycle(
                lifecycle = lifecycle,
                scope = scope,
                block = block
            )
        }
    }
}
