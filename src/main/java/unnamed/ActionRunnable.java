/*
 * Runs a step on target selected by kind; kind 17 closes the CallHelper's toast, and every other
 * kind does nothing.
 */
package unnamed;

/**
 * A Runnable that switches on its kind; kind 17 is posted by CallHelper after the toast's duration
 * and removes the toast window (removeToast does nothing if it was already closed).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // For kind 17, target must be a CallHelper, or the cast throws ClassCastException.
        switch (kind) {
            case 17:
                ((CallHelper) target).removeToast();
                break;
            default:
                break;
        }
    }
}
