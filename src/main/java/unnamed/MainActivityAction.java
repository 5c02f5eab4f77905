/*
 * Deferred action on a MainActivity whose mode is fixed at construction and picks what run does to
 * that activity. The action reads the activity's fields and resources only when it runs, not when
 * it is built.
 */
package unnamed;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.production.R;

public final class MainActivityAction implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public MainActivityAction(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Mode 0 posts ON_REQUEST_APP_EXIT to the activity's disposables, mode 1 shows the
        // unknown-error text through a CallHelper, and any other mode finishes the activity after
        // its exit transition.
        switch (mode) {
            default:
                activity.finishAfterTransition();
                break;
            case 0: {
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                activity.disposables.post(
                    ActivityRequestType
                    .ON_REQUEST_APP_EXIT);
                break;
            }
            case 1: {
                String[] permissions = MainActivity.CAMERA_PERMISSIONS;
                new CallHelper(activity).showMessage(activity.getString(
                    R.string.error_message_for_unknown_error
                ));
            }
        }
    }
}
