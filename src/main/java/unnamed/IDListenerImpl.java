/*
 * Button callback for Material dialogs. kind picks the behaviour, and any kind but 29 throws on
 * the first click.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button's handler; kind 29 (the notice dialog) cancels the dialog from the negative
 * button ("do not show later": its cancel listener records the notices) and only closes it from
 * the others.
 */
public final class IDListenerImpl implements MaterialDialog.SingleButtonCallback {
    public final int kind;

    public IDListenerImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        switch (kind) {
            case 29:
                if (which == DialogAction.NEGATIVE) {
                    // cancel, unlike dismiss, also runs the dialog's cancel listener. Only the
                    // negative button therefore takes the recording path; the others just close
                    // the dialog.
                    dialog.cancel();
                } else {
                    dialog.dismiss();
                }
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
