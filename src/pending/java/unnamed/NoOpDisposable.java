/*
 * Stateless, empty queue handle: dispose and clear do nothing, the queue is empty, and poll
 * returns null. The static complete and error helpers hand an observer the INSTANCE handle through
 * onSubscribe before signalling completion or the error, so the observer sees onSubscribe first.
 */
package unnamed;

public enum NoOpDisposable implements FusedQueueHandle {
    INSTANCE,
    NEVER;

    @Override  // unnamed.FusedQueueHandle
    public final void dispose() {
    }

    @Override  // unnamed.FusedQueueHandle
    public final void clear() {
    }

    @Override  // unnamed.FusedQueueHandle
    public final int fusionMode() {
        // Both constants report the same fusion mode value.
        return 2;
    }

    @Override  // unnamed.FusedQueueHandle
    public final boolean isDisposed() {
        // INSTANCE reports itself as disposed and NEVER does not, even though dispose() changes
        // neither constant.
        return this == NoOpDisposable.INSTANCE ? true : false;
    }

    public static void complete(EventObserver observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override  // unnamed.FusedQueueHandle
    public final boolean isEmpty() {
        return true;
    }

    @Override  // unnamed.FusedQueueHandle
    public final boolean offer(Object value) {
        // Offering throws for both constants, because this queue holds no values.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override  // unnamed.FusedQueueHandle
    public final Object poll() {
        // Matches isEmpty() returning true: a poll never yields a value.
        return null;
    }

    public static void error(Throwable throwable, EventObserver observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onError(throwable);
    }
}
