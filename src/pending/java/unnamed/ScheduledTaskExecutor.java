/*
 * Runs tasks on a one-thread scheduled pool built from the given ThreadFactory, and uses a
 * volatile flag to stop new scheduling once shutdown has run. post and schedule both lead to
 * scheduleTask, which wraps the runnable, can first register it in a container, and then submits
 * it and gives the future to the wrapper.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskExecutor extends RunnableScheduler {
    public final java.util.concurrent.ScheduledExecutorService executor;
    /**
     * Set by shutdown and read without locking; volatile makes the change visible to other
     * threads.
     */
    public volatile boolean terminated;

    public ScheduledTaskExecutor(ThreadFactory threadFactory) {
        boolean enabled = ExecutorRegistry.enabled;
        java.util.concurrent.ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        if (ExecutorRegistry.enabled && (executor instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            ExecutorRegistry.executors.put(scheduledThreadPoolExecutor, executor);
        }
        this.executor = executor;
    }

    @Override
    public final Subscription2 post(Runnable action) {
        // Delay 0 makes scheduleTask submit right away, so the null unit is never read.
        return schedule(action, 0L, null);
    }

    @Override
    public final void shutdown() {
        if (this.terminated) {
            return;
        }
        this.terminated = true;
        this.executor.shutdownNow();
    }

    @Override
    public final Subscription2 schedule(Runnable action, long delay, TimeUnit unit) {
        if (this.terminated) {
            // After shutdown nothing is queued, and callers get the shared empty subscription.
            return EmptySubscription.INSTANCE;
        }
        return scheduleTask(action, delay, unit, null);
    }

    public final ScheduledTask scheduleTask(Runnable runnable, long delay, TimeUnit timeUnit, TaskContainer container) {
        ScheduledTask task = new ScheduledTask(runnable, container);
        // If the container refuses the task, it is returned without ever being submitted.
        if (container == null || container.add(task)) {
            java.util.concurrent.ScheduledExecutorService scheduledExecutorService = this.executor;
            try {
                // a non-positive delay runs the task right away
                task.setFuture(delay <= 0 ? scheduledExecutorService.submit((Callable) task) : scheduledExecutorService.schedule((Callable) task, delay, timeUnit));
            } catch (RejectedExecutionException e) {
                // Removes the rejected task from the container, then reports the error instead of
                // throwing it.
                if (container != null) {
                    container.remove(task);
                }
                ErrorHandler.onError(e);
            }
        }
        return task;
    }

    @Override
    public final boolean isShutdown() {
        return this.terminated;
    }
}
