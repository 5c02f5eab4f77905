/*
 * Unchecked exception with a message whose fillInStackTrace returns itself, so no stack trace is
 * captured.
 */
package unnamed;

public final class LightweightException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;
    public LightweightException(String str) {
        super(str);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
