/*
 * Holds a task and an executor as an immutable pair, chained through the mutable next field; EMPTY
 * carries null for both.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public ExecutorNode next;

    public ExecutorNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
