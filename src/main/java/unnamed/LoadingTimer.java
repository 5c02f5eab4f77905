/*
 * Delays the loading indicator. schedule starts a timer that runs show after the delay unless the
 * timer has been released. dispose releases it, cancels the timer, and runs hide only if show was
 * already recorded. shown and released are read and written under the object's lock, so each
 * dispose call sees a consistent pair.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * The loading indicator of one operation: show runs on the main thread once the operation has
 * taken longer than the delay, and ending the operation (dispose, onComplete, onError) cancels a
 * show still pending or runs hide when it was shown. Fast operations so show no indicator.
 */
public final class LoadingTimer implements Disposable, ResultObserver {
    public final Action hide;
    public Disposable timer;
    public boolean shown;
    public boolean released;

    public LoadingTimer(Action hide) {
        this.hide = hide;
    }

    public static LoadingTimer schedule(long delay, Action show, Action hide) {
        LoadingTimer loadingTimer = new LoadingTimer(hide);
        // The handle returned by Timer2.schedule is stored so dispose can cancel a show that has
        // not run yet.
        loadingTimer.timer = Timer2.schedule(delay, () -> {
            synchronized (loadingTimer) {
                // A dispose before the delay ends wins, and show is skipped.
                if (loadingTimer.released) {
                    return;
                }
                loadingTimer.shown = true;
            }
            // show runs outside the lock, so a slow show does not block a concurrent dispose from
            // taking it.
            show.run();
        }, error -> Logger2.error(error, "failed to show the loading indicator"));
        return loadingTimer;
    }

    @Override
    public final void dispose() {
        boolean wasShown;
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            // Read under the lock together with setting released, so only the first dispose can
            // reach hide.
            wasShown = shown;
        }
        timer.dispose();
        if (wasShown) {
            // A failing hide is logged and not rethrown, so the caller that disposes continues
            // normally.
            try {
                hide.run();
            } catch (Throwable e) {
                Logger2.error(e, "failed to hide the loading indicator");
            }
        }
    }

    @Override
    public final synchronized boolean isDisposed() {
        return released;
    }

    /**
     * The operation finished.
     */
    public final void onComplete() {
        dispose();
    }

    /**
     * The operation failed; the failure is logged and the indicator ends as on completion.
     */
    public final void onError(Throwable e) {
        Logger2.error(e, "operation failed");
        dispose();
    }
}
