/*
 * An RxJava Action bound to one DialogHelper, whose mode, set at construction, picks the dialog
 * step that run performs. It is used as a side action of a chain, so one instance can show the
 * waiting dialog and another can dismiss it. Any other mode throws IllegalStateException.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

import pribedor.carrot.production.R;

/**
 * A dialog step of a chain on a DialogHelper: mode 3 shows the waiting dialog, mode 0 dismisses the
 * helper's dialog.
 */
public final class DialogAction implements Action {
    public final DialogHelper helper;
    public final int mode;

    public DialogAction(DialogHelper helper, int mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3:
                helper.showWaitDialog(R.string.message_for_waiting_dialog);
                return;
            case 0:
                helper.dismissDialog();
                return;
            default:
                throw new IllegalStateException("unknown mode " + mode);
        }
    }
}
