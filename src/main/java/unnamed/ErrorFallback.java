/*
 * RxJava error-resume function bound to the main activity. apply turns any failure into a Single
 * of a placeholder LocalOfficeInfo, so the chain continues with a value instead of ending in an
 * error.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo;

/**
 * Error fallbacks of main-screen loads (onErrorResumeNext). Kind 2: the local office info could
 * not be loaded; the failure is logged and an info without price ranges, memorandum or contact
 * stands in, so the screen goes on without a price-range prompt.
 */
public final class ErrorFallback implements Function {
    public final MainActivity activity;
    public final int kind;

    public ErrorFallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // The function is raw-typed, so the error arrives as Object and is cast back.
        // onErrorResumeNext only ever passes Throwables here.
        Throwable error = (Throwable) obj;
        switch (kind) {
            default:
                Logger2.error(error, "cannot load local office info");
                return Single.just(new LocalOfficeInfo(null, "", ""));
        }
    }
}
