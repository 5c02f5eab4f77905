package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runnable consumable providing {@link #call} to attach runner thread information into
 * {@link BaseTask}.
 */
public final class ThreadTrackingTask extends BaseTask implements Callable {

    private static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final Object call() {
        FutureTask finished = runner;
        runnerThread = Thread.currentThread();
        try {
            try {
                runnable.run();
            } finally {
                lazySet(finished);
                runnerThread = null;
            }
        } catch (Throwable error) {
            // Report the failure, then rethrow it to the caller.
            ErrorReporter.report(error);
            throw error;
        }
        return null;
    }
}
