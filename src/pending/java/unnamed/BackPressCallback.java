/*
 * Back-press callback that reports its enabled state to a shared CallbackDispatcher2. setEnabled
 * moves the dispatcher's enabledCount up or down by one. Only a call made while the dispatching
 * flag is clear rereads the count until it stops changing, and an enabled callback then registers
 * itself through addCallback. Subclasses supply canHandle, while onActivate does nothing and
 * handleBackFor returns false by default. pendingCount starts at -1.
 */
package unnamed;

public abstract class BackPressCallback {
    public boolean enabled;
    public final CallbackDispatcher2 dispatcher;
    public int pendingCount;
    public final OwnerRef owner;

    public BackPressCallback(CallbackDispatcher2 dispatcher, OwnerRef owner) {
        this.dispatcher = dispatcher;
        this.pendingCount = -1;
        this.owner = owner;
    }

    public abstract boolean canHandle();

    public void onActivate() {
    }

    public boolean handleBackFor(androidx.fragment.app.m manager) {
        return false;
    }

    public final void setEnabled(boolean enabled) {
        // A call with an unchanged state returns at once, so the count moves only on a real
        // change.
        if (enabled == this.enabled) return;

        this.enabled = enabled;
        int delta = enabled ? 1 : -1;

        CallbackDispatcher2 dispatcher = this.dispatcher;
        int previous = dispatcher.enabledCount;
        dispatcher.enabledCount = previous + delta;
        if (!dispatcher.dispatching) {
            dispatcher.dispatching = true;
            try {
                // Repeat until the count stops changing
                int newCount;
                while (true) {
                    newCount = dispatcher.enabledCount;
                    if (previous == newCount) {
                        break;
                    }
                    previous = newCount;
                }
            } finally {
                dispatcher.dispatching = false;
            }
        }

        if (this.enabled) {
            dispatcher.addCallback(this);
        }
    }
}
