/*
 * Runs its target when a Material Dialogs button is pressed, ignoring which dialog and button
 * called it.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback that switches on its kind; kind 26 (the simple dialog's OK button)
 * runs the Command2 it was given.
 */
public final class SwitchCallback implements MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final Object target;

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        switch (kind) {
            case 26:
            default:
                // Every kind, 26 or not, takes this path; a null target makes the press do
                // nothing, and a target must be a Runnable.
                if (target != null) {
                    ((Runnable) target).run();
                }
                break;
        }
    }
}
