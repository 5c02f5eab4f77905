package unnamed;

import pribedor.carrot.activity.MainActivity;

public final class DialogDismissTask implements F1 {
    public final int kind;
    public final jf dialog;

    public DialogDismissTask(jf jfVar, int i) {
        this.kind = i;
        this.dialog = jfVar;
    }

    /**
     * Both branches behave the same: the dialog is dismissed only while showing, so running it
     * twice is harmless.
     */
    @Override // unnamed.F1
    public final void run() {
        int i = this.kind;
        jf jfVar = this.dialog;
        switch (i) {
            case 0:
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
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
