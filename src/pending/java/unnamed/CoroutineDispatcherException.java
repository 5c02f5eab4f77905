/*
 * Checked exception that wraps a throwable raised by a task dispatcher, with the dispatcher and
 * context in its message.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable th, TaskDispatcher dispatcher, TaskContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, th);
        this.cause = th;
    }

    /**
     * Returns the stored field, the same throwable that was also passed to super.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
