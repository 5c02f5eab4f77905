/*
 * Dialog button callback that dispatches on kind; both kinds it handles run target, and the dialog
 * and button arguments are not read.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Callback shared by several callers; kind selects what it does. Kinds 28 and 29 are dialog
 * button callbacks (positive and negative) that run the given action; the dialog closes itself.
 */
public final class BinderFourArgLambda implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final Object target;

    public BinderFourArgLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        switch (kind) {
            case 28:
            case 29:
                ((Runnable) target).run();
                return;
            default:
                throw new IllegalStateException("no button action for kind " + kind);
        }
    }
}
