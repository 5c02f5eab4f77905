/*
 * Wraps a coroutine Mutex in two helpers. withLock suspends until it holds the lock. withTryLock
 * never waits and tells the action whether it got the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

internal
class LockedCounter(
    id: String,
) {
    val mutex = Mutex()

    val counter = TaskCallback(7)

    val scope =
        TaskScope(
            ScopeContext(2, null),
        )

    /**
     * The cast throws ClassCastException unless counter.value holds an AtomicInteger.
     */
    val count: Int?
        get() = (counter.value as AtomicInteger).get()

    suspend inline fun <T> withLock(action: suspend () -> T): T {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    suspend inline fun <T> withTryLock(action: suspend (Boolean) -> T): T {
        val isLocked = mutex.tryLock()
        try {
            return action(isLocked)
        } finally {
            // Unlocking only after a successful tryLock matters, because Mutex.unlock throws when
            // the mutex is not locked.
            if (isLocked) {
                mutex.unlock()
            }
        }
    }
}
