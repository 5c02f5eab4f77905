/*
 * Collects one flow of a shared array into a collector tagged with its index. The shared counter
 * lets whichever runner finishes last close the result channel, whether its flow ended normally or
 * by exception.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

class IndexedTaskRunner(
    private val tasks: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val completion: ResultChannel
) {
    suspend fun run() {
        try {
            tasks[index]
                .collect(IndexedValueCollector(completion, index))
        } finally {
            if (remaining.decrementAndGet() == 0) {
                completion.close(null)
            }
        }
    }
}
