/*
 * Streams a held value to a collector. It reads the current state on the holder's scope context
 * and emits it or rejects it according to its kind. It then forwards later updates through a chain
 * of wrapped flows.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

suspend fun dataStoreFlowCoroutine(
    collector: FlowCollector<Any?>,
    dataStoreHolder: DataStoreHolder
) {
    val currentState = withContext(dataStoreHolder.scope.coroutineContext) {
        dataStoreHolder.readState()
    }

    // A closed state ends the call without emitting anything, and both error kinds throw, so the
    // chained flow is never built in those cases.
    when (currentState) {
        is FlowValue2 -> collector.emit(currentState.value as Any?)
        is DataStoreBug -> throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
        )

        is FlowFailure -> throw currentState.exception
        is FlowClosed -> return
    }

    // Chain of flow stages built on top of the held state flow
    val started = OperatorFlow(0, CollectorStartBlock(dataStoreHolder, null), dataStoreHolder.stateHolder.mutableState)
    val checked = OperatorFlow(3, started, StateCheckBlock(2, null))
    // This filter stage receives the state that has already been emitted above.
    val filtered = OperatorFlow(2, checked, StartStateFilterBlock(currentState, null))
    val mapped = MappedFlow(0, filtered)
    val flow = CompletionFlow(mapped, CollectorCompletionBlock(dataStoreHolder, null))

    collector.emitAll(flow)
}
