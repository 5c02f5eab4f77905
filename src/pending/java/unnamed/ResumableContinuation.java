/*
 * Wraps a continuation and forwards its own completion state to it. afterResume resumes the
 * wrapped continuation directly, while afterCompletion first intercepts it and then resumes it in
 * cancellable mode. It also exposes the wrapped continuation as its caller frame when that
 * continuation is a frame, and reports itself as scoped.
 */
package unnamed;

public class ResumableContinuation extends BaseContinuation implements CoroutineFrame
{
    public final CoroutineContinuation continuation;

    public ResumableContinuation(CoroutineContinuation continuation, ExecutionContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override  // unnamed.CoroutineFrame
    public final CoroutineFrame getCallerFrame() {
        CoroutineContinuation continuation = this.continuation;
        // Returns null when the wrapped continuation is not a frame, which ends the caller-frame
        // chain here.
        CoroutineFrame frame = continuation instanceof CoroutineFrame ? ((CoroutineFrame)continuation) : null;
        return frame;
    }

    @Override  // unnamed.BaseContinuation
    public final boolean isScoped() {
        return true;
    }

    /**
     * Empty hook that is not final, so subclasses can override it.
     */
    public void onCancelled() {
    }

    @Override  // unnamed.BaseContinuation
    public void afterCompletion(Object state) {
        // Converts the state to a result, then resumes the intercepted form of the continuation
        // through the cancellable resume helper instead of calling resumeWith directly as
        // afterResume does.
        CoroutineUtilsKt.resumeCancellableWith(CoroutineIntrinsicsKt.intercepted(this.continuation), ResultStates.toResult(state));
    }

    @Override  // unnamed.BaseContinuation
    public void afterResume(Object state) {
        this.continuation.resumeWith(ResultStates.toResult(state));
    }
}
