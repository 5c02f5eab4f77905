/*
 * Performs one polling step that waits the owner's interval and then posts a PollingEvent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoop(
    private val owner: CoroutineOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Proceeds only when the scope is active, the owner is enabled, and it is neither waiting
        // nor stopped.
        val canConnect = !(!scope.isActive || !owner.isEnabled || owner.isWaiting || owner.isStopped)

        if (!canConnect) {
            return // 조건 불만족 시 종료
        }

        // Set before the delay so an overlapping invocation returns early.
        owner.isWaiting = true

        // 설정된 간격만큼 대기한 뒤 이벤트 전달
        delay(owner.interval)

        val event = PollingEvent(2, null)
        owner.eventSink.post(event)

        owner.isWaiting = false
    }
}
