/*
 * Suspend lambda that collects the activity view model's uiState source into a
 * SearchActivityCollector built from the activity and 6. If the collect call suspends, the
 * coroutine suspends; if it returns without suspending, or is resumed, NothingValueException is
 * thrown. Labels 0 and 1 are the only valid states.
 */
package unnamed

import pribedor.carrot.activity.SearchActivity

class SearchCollectCoroutine(
    @JvmField val activity: SearchActivity,
    yr: Continuation<Any?>?
) : SuspendLambda(2, yr), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(o: Any?, yr: Continuation<*>): Continuation<Unit> {
        return SearchCollectCoroutine(activity, yr as Continuation<Any?>)
    }

    /**
     * The result of invokeSuspend is discarded here; this method always returns
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o as CoroutineScope, o1 as Continuation<*>) as SearchCollectCoroutine).invokeSuspend(Unit.INSTANCE)
        return CoroutineSingletons.COROUTINE_SUSPENDED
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
            val viewModel = activity.viewModel
            val collector = SearchActivityCollector(activity, 6)
            label = 1
            // The label is already 1, so a resume after this suspension reaches the throw below.
            if (viewModel.uiState.source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting the state never completes normally
        throw NothingValueException(0)
    }
}
