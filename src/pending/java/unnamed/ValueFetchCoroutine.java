/*
 * Suspend block that reads the cart item count from the view model's cart service and returns it
 * as an Integer. invoke builds a new instance bound to the given continuation and runs its body
 * with the unit value.
 */
package unnamed;

public final class ValueFetchCoroutine extends SuspendBlock implements BinaryFunction {
    public final ProductListViewModel viewModel;

    public ValueFetchCoroutine(ProductListViewModel viewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ValueFetchCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueFetchCoroutine) create((ScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        // Returns without suspending, and the cast narrows the count to int.
        return new Integer((int) viewModel.cartService.getSummary().count);
    }
}
