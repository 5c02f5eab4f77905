/*
 * Continuation frame for a suspending call of the owner: it stores the resumed result, sets the
 * sign bit of label and calls back into owner.resume with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {

    public CertificateBuilder builder;
    public final CertificateBuilder owner;
    public SuspendFrame frame;
    public Object result;
    public int label;

    public ResumeContinuation(CertificateBuilder owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, e.g. 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
