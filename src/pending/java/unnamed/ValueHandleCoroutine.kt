/*
 * Suspend lambda that forwards everything from flow into the FlowCollector passed as its first
 * argument. create keeps that argument in the collector field, and invokeSuspend reads it back on
 * the first run. The result is Unit once collectTo completes, whether at once or after resuming.
 */
package unnamed

class ValueHandleCoroutine(
    @JvmField val flow: CollectingFlow,
    yr: Continuation<Any?>?
) : SuspendLambda(2, yr), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null

    override fun create(s: Any?, yr: Continuation<*>): Continuation<Unit> {
        val coroutine = ValueHandleCoroutine(flow, yr as Continuation<Any?>)
        // The receiver is stored untyped and only cast to FlowCollector when invokeSuspend runs.
        coroutine.collector = s
        return coroutine
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as FlowCollector<Any?>, o1 as Continuation<*>) as ValueHandleCoroutine).invokeSuspend(Unit.INSTANCE)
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
            // The cast happens on the label 0 path only; a resume does not touch the collector
            // again.
            val collector = this.collector as FlowCollector<Any?>
            label = 1
            // Setting the label first means a resumed call ends at the Unit return.
            if (flow.collectTo(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }
}
