/*
 * Collects a ScopedFlow's shared flow through a ScopedFlowCollector, so each value starts a fresh
 * transform job on scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun scopedFlowCollectCoroutine(
    scope: CoroutineScope,
    scopedFlow: ScopedFlow,
    collector: FlowCollector<Any?>
) {

    // Each collection gets its own holder, so separate collections don't cancel each other's jobs.
    val jobHolder = ScopedJobHolder()
    ScopedFlowCollector(jobHolder, scope, scopedFlow, collector)
        .let {
            scopedFlow.sharedFlow.collect(it)
        }
}
