/*
 * Holds suspend state for ScopedFlowCollector.emit. On resumption, invokeSuspend stores the
 * result, sets the sign bit of label, and calls emit again with this continuation so that emit can
 * continue from its saved state.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public final ScopedFlowCollector $completer;
    public ScopedFlowCollector L$0;
    public Object L$1;
    public int label;
    public Object result;

    public EmitContinuation(ScopedFlowCollector scopedFlowCollector, Continuation continuation) {
        super(continuation);
        this.$completer = scopedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$completer.emit(null, this);
    }
}
