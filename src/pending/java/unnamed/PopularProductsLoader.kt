package unnamed

import pribedor.carrot.activity.PopularProductsActivity

/**
 * Coroutine body that collects the product view model's UI state into the activity's list
 * collector.
 */
class PopularProductsLoader(
    @JvmField val activity: PopularProductsActivity,
    continuation: CoroutineContinuation
) : SuspendLambda2(2, continuation), TwoArgFunction {

    @JvmField
    var label = 0

    override fun create(obj: Any?, continuation: CoroutineContinuation): CoroutineContinuation {
        return PopularProductsLoader(activity, continuation)
    }

    /**
     * Always reports suspended, whatever the body returns.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        (create(obj as LaunchScope?, obj2 as CoroutineContinuation) as PopularProductsLoader)
            .invokeSuspend(UnitValue.INSTANCE)
        return CoroutineMarkers.COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // Label 1 is reached only on resume after collection, and that resume always throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(obj)
            // Collecting the state flow never completes normally
            throw NothingReturnedException(0)
        }
        ResultUtils.throwOnFailure(obj)
        val viewModel = activity.viewModel
        val collector = ProductListCollector(activity, 2)
        // Sets the label before collecting, so a resume lands in the label 1 branch.
        label = 1
        @Suppress("UNCHECKED_CAST")
        val stateFlow = viewModel.uiStateFlow.flow as ValueStateFlow<Any?>
        stateFlow.collect(collector, this)
        return suspended
    }

}
