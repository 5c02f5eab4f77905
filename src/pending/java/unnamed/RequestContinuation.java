/*
 * Resumes makeRequest. invokeSuspend stores the result, sets the top bit of label, and calls
 * makeRequest again with null and zero arguments, passing this object as the continuation.
 */
package unnamed;

public final class RequestContinuation extends ContinuationImpl {
    Object savedArg0;
    int label;
    Object result;
    final ApiClient owner;

    public RequestContinuation(ApiClient client, Continuation<? super RequestContinuation> completion) {
        super(completion);
        this.owner = client;
    }

    @Override  // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.makeRequest(null, null, null, null, 0, this);
    }
}
