/*
 * Value holder for a failure shown to the user. Both fields are fixed at construction.
 */
package unnamed;

/**
 * A failure as the screens show it: the message text and, for errors the server explains, the
 * server's error code (-1 otherwise).
 */
public final class ErrorInfo {
    public final long code;
    public final String message;

    public ErrorInfo(String message) {
        // Delegates with -1, so a message-only error always carries that code.
        this(-1L, message);
    }

    public ErrorInfo(long code, String message) {
        this.code = code;
        this.message = message;
    }
}
