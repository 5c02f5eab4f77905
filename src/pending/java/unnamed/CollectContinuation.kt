/*
 * Wraps the given FlowInput in a FlowValue and emits it to the receiving collector.
 */
package unnamed

suspend fun FlowCollector2.collectInput(fi: FlowInput) {
    FlowValue(fi).let { emit(it) }
}
