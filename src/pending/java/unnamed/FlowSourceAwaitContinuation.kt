/*
 * Calls FlowSource.awaitSource with the receiving source and suspends for as long as that call
 * does.
 */
package unnamed

suspend fun FlowSource.callAwaitSource() {
    FlowSource.awaitSource(this)
}
