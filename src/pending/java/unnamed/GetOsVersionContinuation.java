/*
 * Coroutine continuation for DeviceInfoSource.getOsVersion. On resume it stores the delivered
 * result and sets the sign bit of label, leaving the lower bits unchanged. It then calls
 * getOsVersion again, passing itself.
 */
package unnamed;

public final class GetOsVersionContinuation extends ContinuationImpl {
    Object result;
    int label;
    final DeviceInfoSource outer;

    public GetOsVersionContinuation(DeviceInfoSource outer, Continuation<? super GetOsVersionContinuation> continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getOsVersion(this);
    }
}
