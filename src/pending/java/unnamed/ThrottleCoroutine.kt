package unnamed

suspend fun ThrottleCoroutine(throttler: Throttler) {
    // A call arriving while a run is in progress is dropped, not queued.
    val isRunning = throttler.running
    if (isRunning.get()) {
        return  // Return early if still running.
    }

    throttler.running.getAndSet(true)  // Mark as running.

    val delayMillis: Long  = throttler.settings.delayMillis

    try {
        Delays.pause(delayMillis)  // Suspends instead of blocking the thread.

        throttler.runTask()  // The work.
    } finally {
        // Runs whether the task completes, throws or is cancelled.
        throttler.running.getAndSet(false)  // Reset running status.
    }
}
