/*
 * Flow collector that hands each emitted value to a FlowDelegate and reports back either
 * suspension or completion.
 */
package unnamed;

public final class FlowValue implements FlowCollector {
    public final FlowDelegate delegate;

    public FlowValue(FlowDelegate flowDelegate) {
        this.delegate = flowDelegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object objEmitValue = this.delegate.emitValue(continuation, value);
        return objEmitValue == CoroutineSingletons.COROUTINE_SUSPENDED ? objEmitValue : Unit.INSTANCE;
    }
}
