package unnamed

import kotlin.coroutines.coroutineContext

class WK<T>(
    @JvmField val a: fv<T>,
    @JvmField val b: suspend KK<T>.(Throwable?) -> Unit
) : IK<T> {

    override suspend fun b(collector: KK<T>) {
        try {
            a.b(collector)
        } catch (th: Throwable) {
            // Run the completion action with the failure as its cause, then rethrow.
            Ho.b(PO0(th), b, th)
            throw th
        }
        // The completion action runs only after a normal finish, with a null cause.
        val safeCollector = vB0(collector, coroutineContext)
        try {
            b.invoke(safeCollector, null)
        } finally {
            // Released even when the completion action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
