/*
 * Continuation for Owner.execute: invokeSuspend stores the resumed value, sets the top bit of
 * label and calls Owner.execute again with this same object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final Owner owner;
    public SourceWrapper state;
    public Object result;
    public Object value;
    public int label;

    public SuspendContinuation2(Owner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label |= 0x80000000;
        return Owner.execute(this.owner, this);
    }
}
