/*
 * Fetches a value and wraps it with its hash code and a delay, either the fixed fallback or one
 * from the source's provider.
 */
package unnamed

class RetryDelayResult(
    private val source: DelaySource,
    private val fallback: Int,
    private val useComputedDelay: Boolean
) {
    suspend fun compute(): HashedValue {
        var delay2: Int
        val result: Any?
        if (!useComputedDelay) {
            delay2 = fallback
            result = source.fetchValue()
        } else {
            result = source.fetchValue()
            val response = source.delayProvider()
            delay2 = response.fetchDelay()
        }
        // A null value hashes to 0.
        return HashedValue(result.hashCode(), delay2, result)
    }
}
