/*
 * Passes a single success or error to a downstream observer on the given scheduler. onSuccess or
 * onError stores the outcome and schedules this object as a Runnable, and run then delivers it
 * downstream. The AtomicReference holds the current subscription: first the upstream one, then the
 * handle of the scheduled task, so dispose and isDisposed act on whichever is stored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverTask extends AtomicReference implements SingleObserver, Subscription2, Runnable {
    private static final long serialVersionUID = 3528003840217436037L;
    public final SingleObserver downstream;
    public final Scheduler scheduler;
    public Object value;
    public Throwable error;

    public SingleObserverTask(SingleObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Subscription2 d) {
        // The downstream receives this wrapper, not the upstream subscription, and only when the
        // first set succeeds.
        if (SubscriptionHelper.setOnce(this, d)) {
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void dispose() {
        SubscriptionHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return SubscriptionHelper.isDisposed((Subscription2)this.get());
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        // The value is written before the task is scheduled so run can read it; replace swaps the
        // upstream reference for the scheduled task's handle.
        SubscriptionHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        // The error is stored before scheduling, and run checks it first.
        SubscriptionHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        // Only error decides the outcome, so a null error means success, and a null success value
        // still arrives through onSuccess.
        Throwable e = this.error;
        if (e != null) {
            this.downstream.onError(e);
        } else {
            this.downstream.onSuccess(this.value);
        }
    }
}
