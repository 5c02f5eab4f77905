/*
 * Wraps a downstream observer so that cancellation is recorded once in the inherited
 * AtomicBoolean. The upstream cancel is handed to the scheduler as a CancelTask. After
 * cancellation, items and completion are dropped, and errors go to ConversionUtils.reportError
 * instead of downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableObserver extends AtomicBoolean implements Observer, Subscription2 {
    private static final long serialVersionUID = 1015244841293359600L;
    public final Observer downstream;
    public final Scheduler scheduler;
    public Subscription2 upstream;

    public CancellableObserver(Observer subscriber, Scheduler scheduler) {
        this.downstream = subscriber;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Subscription2 upstream) {
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            // Downstream receives this wrapper rather than the upstream, so its cancel goes
            // through the flag.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        // Only the first cancel wins the compare-and-set, so the task is scheduled once even under
        // concurrent calls.
        if (compareAndSet(false, true)) {
            this.scheduler.schedule(new CancelTask(this));
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (get()) {
            ConversionUtils.reportError(e);
        } else {
            this.downstream.onError(e);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (!get()) {
            this.downstream.onNext(item);
        }
    }
}
