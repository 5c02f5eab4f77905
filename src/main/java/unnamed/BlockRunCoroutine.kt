/*
 * Runs the suspending block once in the caller's coroutine.
 */
package unnamed

suspend fun blockRunCoroutine(block: suspend () -> Unit) {
    block()
}
