/*
 * Closes the order detail screen when a dialog's button runs this action; kind is fixed at
 * construction.
 */
package unnamed;

import pribedor.carrot.activity.OrderDetailActivity;

/**
 * Button action of an order detail dialog; kind picks it: 0 closes the screen (the order could
 * not be identified).
 */
public final class OrderDetailDialogCallback implements Runnable {
    public final OrderDetailActivity activity;
    public final int kind;

    public OrderDetailDialogCallback(OrderDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.finishAfterTransition();
                return;
            default:
                // Only kind 0 exists. An instance built with any other kind fails with
                // IllegalStateException when run, not when built.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
