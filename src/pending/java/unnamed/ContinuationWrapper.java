/*
 * Coroutine continuation that resumes a suspended build step: invokeSuspend stores the resumed
 * result, sets the label's sign bit to mark a resumption, and re-enters body.build with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl
{
    public CertificateBuilder stage;
    public Object result;
    public int label;
    public final CertificateBuilder body;

    public ContinuationWrapper(final CertificateBuilder body, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return body.build(this);
    }
}
