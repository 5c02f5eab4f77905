/*
 * Continuation for DataStoreUpdater.updateData. The L$ fields keep values across suspension
 * points, and label records where to resume. invokeSuspend stores the result, sets label's top
 * bit, and calls updateData again with null and this object.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DataSnapshot L$3;
    public UpdateLock L$4;
    public int label;
    public Object result;
    public final DataStoreUpdater this$0;

    public SuspendContinuation4(DataStoreUpdater updater, ContinuationImpl completion) {
        super(completion);
        this.this$0 = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateData(null, this);
    }
}
