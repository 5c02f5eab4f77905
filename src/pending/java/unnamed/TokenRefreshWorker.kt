/*
 * When the owner's refresh condition passes, stores new StateData holding the given tag and the
 * current payload.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TokenRefreshWorker(
    private val owner: EventTracker,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.refreshCondition.check()) {
            val store = owner.storage().stateStore
            val current = store.get()
            store.set(StateData(tag, current.payload), 2)
        }
    }
}
