/*
 * Android calls this on every dismissal of the sheet, and it always completes the store.
 * Completion is the same for both kinds, so onDismiss never reads kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of a selection sheet: a sheet closed without a pick ends its ItemStore empty
 * (kind 0 the price range sheet, kind 1 the local office sheet; both end the same way).
 */
public final class DismissAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ItemStore store;

    public DismissAction(int kind, ItemStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        store.onComplete();
    }
}
