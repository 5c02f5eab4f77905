/*
 * A suspend function that always throws NullPointerException when invoked.
 */
package unnamed

suspend fun ThrowingSuspendLambda() {
    throw NullPointerException()
}
