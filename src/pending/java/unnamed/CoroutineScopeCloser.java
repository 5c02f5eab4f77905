/*
 * Coroutine scope that ends its work on close: it looks up the Job stored in its context under
 * ContextKey.INSTANCE and cancels it with no cause, doing nothing when the context holds no Job.
 */
package unnamed;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeCloser(CoroutineContext coroutineContext) {
        super();
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override
    public final void close() {
        Job job = (Job) context.get(ContextKey.INSTANCE);

        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
