/*
 * Suspend lambda state machine that runs the stored block once, passing itself as the
 * continuation. A label of 0 means not started and 1 means the block has been called.
 */
package unnamed

class BlockInvokeCoroutine(
    @JvmField internal val block: Function1<Any?, Any?>,
    yr: Continuation<Any?>?
) : SuspendLambda(2, yr), Function2<Any?, Any?, Any?> {
    @JvmField internal var label: Int = 0

    override fun create(o: Any?, yr: Continuation<*>): Continuation<Unit> {
        return BlockInvokeCoroutine(block, yr as Continuation<Any?>)
    }

    fun invoke(cs: CoroutineScope, yr: Continuation<Unit>): Any? {
        // A fresh instance is created on every call, so the state starts at label 0.
        return (create(cs, yr) as BlockInvokeCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            // Only labels 0 and 1 are valid; any other value throws.
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            val block = block
            // The label is set before the call, so a later resume takes the label 1 branch and
            // finishes with Unit.
            label = 1
            if (block.invoke(this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return invoke(o as CoroutineScope, o1 as Continuation<Unit>)
    }
}
