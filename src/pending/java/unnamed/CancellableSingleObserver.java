/*
 * Passes results from an upstream single straight to a downstream observer, holding the upstream
 * subscription in the AtomicReference it extends. Disposing swaps in DISPOSED and keeps the
 * previous subscription in upstream. It then hands this object to the TaskScheduler, whose call to
 * run disposes that subscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableSingleObserver extends AtomicReference implements SingleObserver, Subscription2, Runnable {
    private static final long serialVersionUID = 3256698449646456986L;
    public final SingleObserver downstream;
    public final TaskScheduler onDispose;
    public Subscription2 upstream;

    public CancellableSingleObserver(final SingleObserver downstream, final TaskScheduler onDispose) {
        this.downstream = downstream;
        this.onDispose = onDispose;
    }

    @Override
    public void onSubscribe(final Subscription2 upstream) {
        if (SubscriptionHelper.f(this, upstream)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        final SubscriptionHelper disposed = SubscriptionHelper.DISPOSED;
        final Subscription2 previous = (Subscription2) this.getAndSet(disposed);
        // Because of getAndSet, only the first dispose call schedules work; later calls see
        // DISPOSED and return.
        if (previous != disposed) {
            this.upstream = previous;
            this.onDispose.schedule(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return SubscriptionHelper.c((Subscription2) this.get());
    }

    @Override
    public void onError(final Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSuccess(final Object o) {
        this.downstream.onSuccess(o);
    }

    @Override
    public void run() {
        this.upstream.dispose();
    }
}
