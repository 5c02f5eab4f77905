/*
 * A CancellationException whose fillInStackTrace stores an empty stack trace, so building one
 * skips the usual stack walk.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException
{
    // Skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace()
    {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightCancellationException(String message)
    {
        super(message);
    }

}
