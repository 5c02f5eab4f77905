/*
 * Turns each upstream value into a job on scope that runs launcher.transform, cancelling and
 * awaiting the previous job first so older transforms stop before newer ones start.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val jobHolder: ScopedJobHolder,
    private val scope: CoroutineScope,
    private val launcher: ScopedFlow,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val prev = jobHolder.job
        prev?.let {
            it.cancel(LightweightCancellationException("Child of the scoped flow was cancelled"))
            // Waiting here keeps the old job from running alongside the new one.
            it.join()
        }

        // UNDISPATCHED runs the transform at once, until its first suspension.
        jobHolder.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            launcher.transform(collector, value)
        }
    }
}
