package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ensureActive

suspend fun jobLoopCoroutine(
    builder: CertificateBuilder
) {
    val remaining = (builder.counter as TaskCallback).value as AtomicInteger
    // At zero the count would drop below zero and never equal zero again, so at least one item is
    // required.
    check(remaining.get() > 0)
    // Handle one queued item per pass until the pending count reaches zero
    do {
        // Stops the loop before each item once the scope is cancelled.
        builder.scope.coroutineContext.ensureActive()
        val sender = builder.action
        val content = builder.producer.produce()
        sender.invoke(content)
    } while (remaining.decrementAndGet() != 0)
}
