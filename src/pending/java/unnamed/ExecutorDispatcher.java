/*
 * Coroutine dispatcher and delay scheduler over a plain Executor. Tasks go to the executor. If the
 * executor rejects a task, the coroutine's Job receives a CancellationException carrying the
 * rejection, and the task is sent to a fallback dispatcher. Delays use the executor's own
 * scheduling when it is a ScheduledExecutorService; otherwise, or after a rejection, DefaultDelay
 * handles them. Equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // For a ScheduledThreadPoolExecutor, ExecutorReflection.flagSetter is invoked with true
        // when it exists; any failure of that call is swallowed, so construction does not fail
        // here.
        Method flagSetter = ExecutorReflection.flagSetter;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            if (scheduledThreadPoolExecutor != null && (flagSetter = ExecutorReflection.flagSetter) != null) {
                flagSetter.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Wraps the rejection as the cause of a CancellationException and passes it to the Job's a
     * method. If the context has no Job, nothing happens.
     */
    public static void cancelRejectedTask(CoroutineContext coroutineContext, RejectedExecutionException rejectedExecutionException) {
        CancellationException cancellationException = new CancellationException("The task was rejected");
        cancellationException.initCause(rejectedExecutionException);
        Job jobVar = (Job) coroutineContext.get(ContextKey.JOB);
        if (jobVar != null) {
            jobVar.a(cancellationException);
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e2) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e2);
            Job jobVar = (Job) coroutineContext.get(ContextKey.JOB);
            if (jobVar != null) {
                jobVar.a(cancellationException);
            }
            DefaultScheduler defaultDispatcher = DispatcherDefaults.DEFAULT;
            // The runnable is dispatched again on DispatcherHolder.FALLBACK after the Job has been
            // handed the cancellation.
            DispatcherHolder.FALLBACK.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down; any other executor is left as it is.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two dispatchers are equal only when they wrap the same executor instance, which matches
        // the identityHashCode below.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final Task3 invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledExecutorService scheduledExecutorService = this.executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) this.executor : null;
        ScheduledFuture<?> scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                // The delay j is in milliseconds. A rejected schedule cancels the context's Job,
                // leaves scheduledFuture null, and falls through to DefaultDelay.
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                cancelRejectedTask(coroutineContext, e2);
            }
        }
        return scheduledFuture != null ? new FutureHandle(scheduledFuture) : DefaultDelay.INSTANCE.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        ScheduledExecutorService scheduledExecutorService = this.executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) this.executor : null;
        ScheduledFuture<?> scheduledFuture = null;
        if (scheduledExecutorService != null) {
            DispatchRunnable dispatchRunnable = new DispatchRunnable(28, this, (CancellableContinuationImpl) cancellableContinuation);
            try {
                scheduledFuture = scheduledExecutorService.schedule(dispatchRunnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                // A rejection is reported through cancelRejectedTask using the continuation's e as
                // the context.
                cancelRejectedTask(((CancellableContinuationImpl) cancellableContinuation).e, e2);
            }
        }
        // On success, the continuation's w receives a FutureCancelHandler for the scheduled
        // future. With no scheduler, or after a rejection, DefaultDelay takes over the same delay
        // and continuation.
        if (scheduledFuture != null) {
            FutureCancelHandler cancelHandler = new FutureCancelHandler(0, scheduledFuture);
            CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) cancellableContinuation;
            cancellableContinuationImpl.w(cancelHandler);
            return;
        }
        DefaultDelay.INSTANCE.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
