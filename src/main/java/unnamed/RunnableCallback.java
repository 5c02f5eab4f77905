/*
 * Adapts a plain Runnable to a MaterialDialog button: onClick ignores both the dialog and the
 * pressed button and only runs the stored action, whatever the kind.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback that runs the caller's Runnable. The kind only tells which DialogHelper
 * dialog made it (1 alert, 2 tracked dialog, 3 positive and 4 negative of a two-button dialog);
 * every kind does the same. A null Runnable makes the button only close the dialog.
 */
public final class RunnableCallback implements MaterialDialog.SingleButtonCallback {
    public final Runnable action;
    public final int kind;

    public RunnableCallback(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The null check lets one callback type serve buttons that need no work of their own.
        if (action != null) {
            action.run();
        }
    }
}
