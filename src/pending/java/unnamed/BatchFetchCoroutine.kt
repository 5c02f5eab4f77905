/*
 * Collects several flows at once and hands the latest value of every flow to a collector, once
 * each flow has produced at least one value. Each flow runs in its own child coroutine and sends
 * indexed values into a shared channel. The last producer to stop closes the channel, which ends
 * the receive loop.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.batchFetch(
    flows: Array<out Flow<Any?>>,
    collector: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    downstream: FlowCollector<Any?>
) {
    val n = flows.size
    // With no flows, nothing is launched and the collector is never called.
    if (n == 0) return

    // Slots that have not received a value yet hold UNDEFINED
    val results = arrayOfNulls<Any?>(n)
    java.util.Arrays.fill(results, UNDEFINED)

    val channel = Channel<IndexedValue<Any?>>(n)
    val pendingCount = AtomicInteger(n)

    repeat(n) { i ->
        launch {
            try {
                flows[i].collect { value ->
                    channel.send(IndexedValue(i, value))
                }
            } finally {
                if (pendingCount.decrementAndGet() == 0) {
                    channel.close()
                }
            }
        }
    }

    // Generation in which each slot was last updated
    val visitGen = ByteArray(size = n)
    var remaining = n
    var generation: Byte = 1

    while (true) {
        val received = channel.receiveCatching()
        val firstIndexed = received.getOrNull() ?: break

        var indexed: IndexedValue<Any?> = firstIndexed

        // Drains values already waiting in the channel into one batch, and a slot that gets a
        // second value in the same generation ends the batch. Example: with two slots and
        // (0,a),(1,b) queued, both are stored, remaining drops to 0, and the collector gets [a,b]
        // once.
        while (true) {
            val index = indexed.index
            val wasUndefined = results[index] === UNDEFINED
            results[index] = indexed.value

            if (wasUndefined) {
                remaining--
            }

            if (visitGen[index] == generation) break

            visitGen[index] = generation
            indexed = channel.tryReceive().getOrNull() ?: break
        }

        if (remaining == 0) {
            collector(downstream, results)
        }

        generation++
    }
}
