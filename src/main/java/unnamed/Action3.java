/*
 * An RxJava Action that, chosen by kind, either shows the waiting dialog with its standard message
 * or dismisses the current dialog.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

import pribedor.carrot.production.R;

/**
 * Shows or hides the main screen's wait dialog for a LoadingTimer; kind 2 shows it, 0 hides it.
 */
public final class Action3 implements Action {
    public final DialogHelper dialogHelper;
    public final int kind;

    public Action3(DialogHelper dialogHelper, int kind) {
        this.dialogHelper = dialogHelper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The kind is checked only when run is called: 1 or any other unlisted value constructs
        // fine and throws IllegalStateException here.
        switch (kind) {
            case 0:
                dialogHelper.dismissDialog();
                return;
            case 2:
                dialogHelper.showWaitDialog(R.string.message_for_waiting_dialog);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
