/*
 * Continuation for a suspending call to EventProcessor.process: each resume stores the result and
 * calls process again with this object, so the call can continue from the saved label.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public EventProcessor source;
    public Object result;
    public int label;
    public final EventProcessor outer;

    public SuspendContinuation3(EventProcessor outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, then hands this object back to
        // process.
        this.label |= 0x80000000;
        return outer.process(this);
    }
}
