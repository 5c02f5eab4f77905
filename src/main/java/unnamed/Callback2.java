/*
 * Completion action for the main screen's data load, with its steps in a fixed order: the wait
 * flag and the loading view clear first, then the full refresh is posted, and then the notices,
 * but only if no screen was started for a result.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

import pribedor.carrot.activity.MainActivity;

/**
 * The main data the resumed main screen waited for has arrived: the loading indicator ends, the
 * screen's content loads, and the notices show unless another screen is being opened.
 */
public final class Callback2 implements Action {
    public final MainActivity activity;
    public final boolean startedActivityForResult;

    public Callback2(MainActivity activity, boolean startedActivityForResult) {
        this.activity = activity;
        this.startedActivityForResult = startedActivityForResult;
    }

    @Override
    public final void run() {
        activity.delegate.waitDialog = false;
        activity.clearLoading();
        ActionDispatcher dispatcher = activity.disposables;
        dispatcher.post(ActivityRequestType.REQUEST_FULL_REFRESH);
        if (!startedActivityForResult) {
            dispatcher.post(ActivityRequestType.REQUEST_NOTIFY);
        }
    }
}
