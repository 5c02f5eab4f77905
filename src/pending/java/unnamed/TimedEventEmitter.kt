/*
 * Emits an AnnotationAttribute pairing the event name with the owner's last request id into its
 * retry channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedEventEmitter(
    private val owner: SearchViewModel,
    private val eventName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val v = AnnotationAttribute(eventName, owner.lastRequestId)
        owner.retryChannel.emit(v)
    }
}
