/*
 * Wraps a cancel handler so it runs at most once: the atomic field updater flips a volatile flag
 * from 0 to 1, and only the caller that wins that flip invokes the handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnce extends HandlerNode {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnce.class, "_invoked$volatile");

    public final CancelHandler handler;

    private volatile int _invoked$volatile;

    public InvokeOnce(CancelHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isOneShot() {
        return true;
    }

    @Override
    public void invokeOnce(Throwable cause) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
