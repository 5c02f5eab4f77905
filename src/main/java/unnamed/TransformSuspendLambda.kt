/*
 * Apply a suspending function to its arguments and emit the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.transformSingle(function: suspend (Any?) -> Any?, value: Any?) {
    this.emit(function(value))
}

suspend fun FlowCollector<Any?>.transformPair(function: suspend (Any?, Any?) -> Any?, args: Array<Any?>) {
    // Only the first two elements are used, so args needs at least two.
    this.emit(function(args[0], args[1]))
}
