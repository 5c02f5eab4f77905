/*
 * Bridges an RxJava Single into a coroutine: the caller suspends until the Single emits, fails or
 * the coroutine is cancelled.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends on the session check (AppGraphHolder.loadMainData): true for a registered member. */
object SessionAwaiter {
    suspend fun awaitSession(session: Single<Boolean>): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = session.subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        // Without this, a cancelled caller would leave the subscription running.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
