/*
 * Immutable holder: the dialog and both bar references are final. Which bar is shown, and how far
 * it is filled, is left to the caller that keeps this holder while the dialog is up.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * A dialog built on the common_dialog layout, kept together with the layout's two progress bars
 * so a caller can update progress while the dialog is showing.
 */
public final class DialogHolder {
    public final MaterialDialog dialog;
    public final MaterialProgressBar circularProgressBar;
    public final MaterialProgressBar linearProgressBar;

    public DialogHolder(MaterialDialog dialog, MaterialProgressBar circularProgressBar, MaterialProgressBar linearProgressBar) {
        this.dialog = dialog;
        this.circularProgressBar = circularProgressBar;
        this.linearProgressBar = linearProgressBar;
    }
}
