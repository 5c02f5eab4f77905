/*
 * Runs runnables on a ScheduledExecutorService and records each task in a CompositeDisposable,
 * which dispose() disposes once. After disposal, or after a rejected submit, scheduling returns
 * EmptyDisposable instead of a task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledDispatcher extends RunnableScheduler {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void dispose() {
        // Repeat calls return early, so the composite is disposed only once.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.disposables.dispose();
    }

    // A non-positive delay submits the task right away
    @Override
    public final Subscription2 schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledTask scheduledTask = new ScheduledTask(runnable, this.disposables);
        // The task joins the composite before submission, and it also receives the composite
        // through its constructor.
        this.disposables.add(scheduledTask);
        try {
            // The cast to Callable selects the submit and schedule overloads that take a Callable.
            scheduledTask.setFuture(j <= 0 ? this.executor.submit((Callable) scheduledTask) : this.executor.schedule((Callable) scheduledTask, j, timeUnit));
            return scheduledTask;
        } catch (RejectedExecutionException e) {
            // A rejected submission disposes the whole dispatcher, so every later schedule call
            // also returns EmptyDisposable.
            dispose();
            ConversionUtils.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    public ScheduledDispatcher(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
    }
}
