/*
 * A Runnable handed to dialog buttons that need no further action. run ignores its kind, so any
 * kind value, listed or not, simply returns.
 */
package unnamed;

/**
 * The dialog actions that only close their dialog. Each kind is one call site: 10 the info
 * dialog's OK, 13 and 19 the sign-up prompt's OK, 14 and 21 the error dialog's OK, 22 the reorder
 * confirm's cancel, 23 the order-cancel confirm's "go back". The dialog closes itself after the
 * button, so none of these kinds has anything left to do.
 */
public final class Command2 implements Runnable {
    public final int kind;

    public Command2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
