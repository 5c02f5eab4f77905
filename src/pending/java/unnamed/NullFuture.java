/*
 * Presents a Subscription2 as a Future: cancel unsubscribes the delegate yet returns false, the
 * future never reports cancelled or done, and both get methods return null at once without
 * waiting.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class NullFuture implements Future {
    public final Subscription2 delegate;

    public NullFuture(Subscription2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        delegate.unsubscribe();
        return false;
    }

    @Override
    public final boolean isCancelled() { return false; }

    @Override
    public final boolean isDone() { return false; }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
