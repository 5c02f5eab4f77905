/*
 * Runnable that stores a cancellation token, a completion source, a continuation and an antecedent
 * task, and on run passes all four to one of two Task.Companion helpers, chosen by type.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

public final class TaskContinuationRunnable implements Runnable {
    public final int type;
    public final CancellationToken cancellationToken;
    public final TaskCompletionSource completionSource;
    public final Continuation continuation;
    public final Task task;

    /**
     * type comes last in the argument list, yet it alone decides which helper runs.
     */
    public TaskContinuationRunnable(CancellationToken cancellationToken, TaskCompletionSource taskCompletionSource, Continuation continuation, Task task, int type) {
        this.type = type;
        this.cancellationToken = cancellationToken;
        this.completionSource = taskCompletionSource;
        this.continuation = continuation;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls b and any other value calls e; both receive the same four arguments in the
        // same order.
        switch (this.type) {
            case 0:
                Continuation continuation = this.continuation;
                Task task = this.task;
                Task.Companion.b(this.cancellationToken, this.completionSource, continuation, task);
                return;
            default:
                Continuation continuation2 = this.continuation;
                Task task2 = this.task;
                Task.Companion.e(this.cancellationToken, this.completionSource, continuation2, task2);
                return;
        }
    }
}
