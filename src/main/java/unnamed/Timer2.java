/*
 * Wraps RxJava's Completable.timer on the Android main-thread scheduler into a one-call delay with
 * a cancel handle.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Delayed work on the main thread.
 */
public final class Timer2 {
    /**
     * Runs action on the main thread after delay milliseconds; onError gets what the action
     * throws. Disposing the returned handle before then cancels the run.
     */
    public static Disposable schedule(long delay, Action action, Consumer<? super Throwable> onError) {
        // The timer fires on the main scheduler, so action and onError both run on the main
        // thread.
        return Completable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(action, onError);
    }
}
