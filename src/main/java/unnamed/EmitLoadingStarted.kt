/*
 * Callable only from a coroutine or another suspend function, since emit suspends.
 */
package unnamed

/**
 * Marks loading as started and suspends for as long as emit suspends.
 */
suspend fun emitLoadingStarted(owner: PaymentInfoViewModel) {
    owner.loadingState.emit(true)
}
