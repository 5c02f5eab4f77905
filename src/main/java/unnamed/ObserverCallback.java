/*
 * RxJava Consumer that forwards each received value to a ResultObserver in one of three ways. The
 * way is fixed by the kind given at construction. Kinds 0 and 1 treat the value as a Throwable;
 * any other kind treats it as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ObserverCallback implements Consumer {
    public final int kind;
    public final ResultObserver observer;

    public ObserverCallback(ResultObserver resultObserver, int i) {
        this.kind = i;
        this.observer = resultObserver;
    }

    @Override
    public final void accept(Object obj) {
        ResultObserver resultObserver = this.observer;
        switch (this.kind) {
            // Kind 0 reports the error and then calls Schedulers.markDone(true). Kind 1 only
            // reports the error.
            case 0:
                Throwable th = (Throwable) obj;
                int i = CartConfirmActivity.INITIAL_VALUE;
                resultObserver.onError(th);
                Schedulers.markDone(true);
                return;
            case 1:
                resultObserver.onError((Throwable) obj);
                return;
            // The value is cast to Bitmap, so any other non-null type throws ClassCastException.
            // The observer is told only that the work completed.
            default:
                Bitmap bitmap = (Bitmap) obj;
                String[] strArr = MainActivity.CAMERA_PERMISSIONS;
                resultObserver.onComplete();
                return;
        }
    }
}
