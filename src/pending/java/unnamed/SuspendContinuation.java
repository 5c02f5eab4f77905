/*
 * Stores the resumed result and re-enters SearchViewModel.checkAndEmitFallback with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends as {
    public final SearchViewModel coroutine;
    public SearchViewModel delegate;
    public boolean started;
    public Object result;
    public int label;

    public SuspendContinuation(SearchViewModel hashIndexer, as continuation) {
        super(continuation);
        this.coroutine = hashIndexer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646 with its
        // low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.checkAndEmitFallback(this.coroutine, this);
    }
}
