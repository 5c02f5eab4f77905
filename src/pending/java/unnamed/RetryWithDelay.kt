package unnamed

class RetryWithDelay(
    private val holder:ResultHolder,
    private val source: DelaySource,
    private val target: TargetHolder
) {
    suspend fun run() {
        try {
            holder.value = source.fetchValue()
            val response = source.delayProvider()
            // A RetryException from either step falls through to the fallback delay.
            target.value = response.fetchDelay()
        } catch (e: RetryException) {
            // Falls back to a delay derived from the last fetched value
            val result = holder.value
            // The value fetched before the failure is reused, which may be stale or unset when
            // fetchValue itself threw.
            target.value = (source.fallbackDelay(result, true) as Number).toInt()
        }
    }
}
