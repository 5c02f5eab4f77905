/*
 * Suspend lambda that emits the value held in ref to collector exactly once and then clears ref.
 * When ref holds the NULL symbol, null is emitted in its place. Completion returns Unit, whether
 * the emit finished at once or resumed later.
 */
package unnamed

class FlowEmitCoroutine(
    yr: Continuation<Any?>?,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val ref: ValueRef
) : SuspendLambda(1, yr), Function1<Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(yr: Continuation<*>): Continuation<Unit> {
        return FlowEmitCoroutine(yr as Continuation<Any?>, collector, ref)
    }

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation<*>) as FlowEmitCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            val nullSymbol = FlowSymbols.NULL
            val value = ref.value
            // The NULL symbol stands in for a stored null value
            val emitted = if (value === nullSymbol) null else value
            // The label is set before emitting, so a resume skips the emit and only checks for
            // failure.
            label = 1
            if (collector.emit(emitted, this) === suspended) {
                return suspended
            }
        }
        // This runs on both paths, so ref is cleared only after the emit has completed.
        ref.value = null
        return Unit.INSTANCE
    }
}
