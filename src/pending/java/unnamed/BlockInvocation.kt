/*
 * Runs a two-argument block once as a coroutine step, passing the stored receiver and itself as
 * the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

class BlockInvocation(
    completion: Continuation<Any?>,
    private val receiver: Continuation<*>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuation(completion) {
    /**
     * Step state: 0 means not started, 1 means the block has run, 2 means finished.
     */
    private var label = 0

    // 첫 재개 시 블록을 실행하고, 두 번째 재개 시 그 결과를 돌려준다
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any resume after the second one throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // Rethrows a failure delivered on the first resume instead of running the block.
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
