/*
 * Pairs a cancelled flag with an optional CancellationException. The shared NOT_CANCELLED and
 * CANCELLED instances are built only when FutureBase.captureCancellationCause is false; otherwise
 * both stay null, and each result has to be constructed with its own exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelResult {
    public static CancelResult NOT_CANCELLED, CANCELLED;

    public final boolean cancelled;
    public final CancellationException exception;

    static {
        if (FutureBase.captureCancellationCause) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancelResult(false, null);
            CANCELLED = new CancelResult(true, null);
        }
    }

    public CancelResult(boolean cancelled, CancellationException exception) {
        this.cancelled = cancelled;
        this.exception = exception;
    }

}
