/*
 * Reacts to a dialog being cancelled by logging the kind only; nothing is launched or requested,
 * so no camera or gallery opens.
 */
package unnamed;

import android.content.DialogInterface;

import pribedor.carrot.activity.MainActivity;

/**
 * Cancel listener of the main screen's dialogs; kind 0 is the photo order's source chooser,
 * which closes without taking or picking a picture.
 */
public final class OnCancelAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final MainActivity activity;

    public OnCancelAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Logger2.debug("picture source choice cancelled (%d)", kind);
    }
}
