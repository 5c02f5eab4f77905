/*
 * Finishes the order detail screen and hands a result back to the screen that started it for
 * result; kind is fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import pribedor.carrot.activity.OrderDetailActivity;

/**
 * Main-thread work of the order detail screen; kind picks it: 1 closes the screen, telling the
 * order list (request code 3) under "o.l.u.n" whether the order changed and the list is to reload.
 */
public final class OrderDetailRunnable implements Runnable {
    public final OrderDetailActivity activity;
    public final int kind;

    public OrderDetailRunnable(OrderDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Intent result = new Intent();
                // The activity's closing flag is read at this moment, so the answer reflects its
                // state when the screen closes.
                result.putExtra("o.l.u.n", activity.closing);
                // The result is set before finishing because a result set afterwards would not
                // reach the caller.
                activity.setResult(Activity.RESULT_OK, result);
                activity.finishAfterTransition();
                return;
            }
            default:
                // Any kind but 1, including 0, throws IllegalStateException.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
