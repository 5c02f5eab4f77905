/*
 * Groups dialog parameters with a primary and a secondary MaterialProgressBar so they travel
 * together. The fields are final, set once in the constructor and not checked for null.
 */
package unnamed;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressBarHolder {

    public final DialogParams params;
    public final MaterialProgressBar progressBar;
    public final MaterialProgressBar secondaryProgressBar;

    public ProgressBarHolder(DialogParams dialogParams, MaterialProgressBar materialProgressBar, MaterialProgressBar materialProgressBar2) {
        this.params = dialogParams;
        this.progressBar = materialProgressBar;
        this.secondaryProgressBar = materialProgressBar2;
    }
}
