/*
 * Bridges a single-value observer into a ResultFuture. A success or an error completes the future.
 * The constructor registers this object as the future's listener on RxWorker's instant executor,
 * so run executes once the future completes. Run then disposes the subscription only if the future
 * was cancelled.
 */
package unnamed;

import androidx.work.rxjava3.RxWorker;

public final class CancelableObserver implements SingleObserver, Runnable {

    public final ResultFuture resultFuture = new ResultFuture();

    public Subscription2 disposable;

    public CancelableObserver() {
        resultFuture.addListener(this, RxWorker.INSTANT_EXECUTOR);
    }

    @Override
    public final void onSubscribe(Subscription2 d) {
        disposable = d;
    }

    @Override
    public final void onError(Throwable e) {
        resultFuture.setException(e);
    }

    @Override
    public final void onSuccess(Object value) {
        resultFuture.set(value);
    }

    // Disposes the upstream once the future has been cancelled.
    @Override
    public final void run() {
        // If cancellation comes before onSubscribe, disposable is still null and nothing is
        // disposed.
        if ((resultFuture.value instanceof CancelledValue) && disposable != null) {
            disposable.dispose();
        }
    }
}
