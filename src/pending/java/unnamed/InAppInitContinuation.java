/*
 * Holds resumption state for a suspending Analytics call: invokeSuspend records the resumed value,
 * marks the label, and re-enters initializeInAppMessageManagerAndStartSession with itself as the
 * continuation.
 */
package unnamed;

public final class InAppInitContinuation extends ContinuationImpl {
    final Analytics this$0;
    Object L$0;
    int label;
    Object result;

    public InAppInitContinuation(Analytics analytics, Continuation<? super InAppInitContinuation> continuation) {
        super(continuation);
        this.this$0 = analytics;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initializeInAppMessageManagerAndStartSession(null, this);
    }
}
