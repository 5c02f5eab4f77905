/*
 * Pairs a flow collector with one value and emits that value on request.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmitValueCoroutine<T>(private val collector: FlowCollector<T>, private val value: T) {

	suspend fun emitValue() {
		collector.emit(value)
	}
}
