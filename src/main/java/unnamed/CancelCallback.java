/*
 * Single-method listener for cancellation, so a lambda can implement it.
 */
package unnamed;

/**
 * Told when the work it was registered for is cancelled.
 */
public interface CancelCallback {

    void onCancel();
}
