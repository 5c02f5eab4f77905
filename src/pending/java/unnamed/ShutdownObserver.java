/*
 * Forwards one error or event to a delegate hub and then shuts down the thread pool, whatever the
 * delegate did.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownObserver extends SchedulerHub {

    public final SchedulerHub delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownObserver(SchedulerHub delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable e) {
        ThreadPoolExecutor executor = this.executor;
        // finally shuts the pool down even when the delegate throws. shutdown lets queued tasks
        // finish but rejects new ones, so work for any later signal cannot be submitted to it.
        try {
            delegate.onError(e);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onEvent(Event event) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onEvent(event);
        } finally {
            executor.shutdown();
        }
    }
}
