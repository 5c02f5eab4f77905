/*
 * Runs as an RxJava Action that dismisses the held dialog when it is still showing; kind picks a
 * branch, and both branches do the same check and dismiss.
 */
package unnamed;

import android.app.Dialog;

import io.reactivex.rxjava3.functions.Action;

import pribedor.carrot.activity.MainActivity;

public final class DialogDismissTask implements Action {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissTask(Dialog jfVar, int i) {
        this.kind = i;
        this.dialog = jfVar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Dialog jfVar = this.dialog;
        switch (i) {
            case 0:
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
                // The isShowing check turns a second run, or a run after the dialog was closed
                // elsewhere, into a no-op.
                if (jfVar.isShowing()) {
                    jfVar.dismiss();
                }
                return;
            default:
                String[] strArr2 = MainActivity.CAMERA_PERMISSIONS;
                if (jfVar.isShowing()) {
                    jfVar.dismiss();
                }
                return;
        }
    }
}
