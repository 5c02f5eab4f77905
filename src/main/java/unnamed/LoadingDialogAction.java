/*
 * An RxJava Action that turns its kind into one DialogHelper call: either hiding the dialog, or
 * showing the wait dialog with a kind-specific message. Several kinds share one message. An
 * unlisted kind fails when the action runs, not when it is built.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

import pribedor.carrot.production.R;

/**
 * Shows or hides a screen's wait dialog for a LoadingTimer; kind picks the dialog: 0 hides it,
 * 4 and 7 show it while a line or the whole order is cancelled, 5 while an order is loaded, 6
 * while an order's items are put in the cart, 8 while the order list is loaded, 11
 * while the quotes are loaded.
 */
public final class LoadingDialogAction implements Action {
    public final DialogHelper dialogHelper;
    public final int kind;

    public LoadingDialogAction(DialogHelper dialogHelper, int kind) {
        this.dialogHelper = dialogHelper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 is the hide side; every other handled kind is a show side.
                dialogHelper.dismissDialog();
                return;
            case 4:
            // Kinds 4 and 7 show the same cancel message; which of the two an operation uses
            // changes nothing on screen.
            case 7:
                dialogHelper.showWaitDialog(R.string.order_cancel_loading);
                return;
            case 5:
                dialogHelper.showWaitDialog(R.string.order_detail_loading);
                return;
            case 6:
                dialogHelper.showWaitDialog(R.string.order_reorder_loading);
                return;
            case 8:
                dialogHelper.showWaitDialog(R.string.order_list_loading);
                return;
            case 11:
                dialogHelper.showWaitDialog(R.string.quote_request_loading);
                return;
            default:
                // For example, kind 3 reaches this line and throws each time the action runs.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
