/*
 * Runs the given suspending block with the receiving scope as its receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.invokeDelegate(block: suspend CoroutineScope.() -> Unit) {
    block()
}
