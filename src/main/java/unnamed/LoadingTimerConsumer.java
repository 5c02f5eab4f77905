/*
 * A Consumer that receives a request's Disposable when the request is subscribed; for kind 1 it
 * checks the linked LoadingTimer.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Ties a request's subscription to its LoadingTimer; kind picks how.
 */
public final class LoadingTimerConsumer implements Consumer<Disposable> {
    public final LoadingTimer timer;
    public final int kind;

    public LoadingTimerConsumer(LoadingTimer timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void accept(Disposable subscription) {
        switch (kind) {
            case 1:
                // A request subscribed after its loading indicator was already released (the
                // screen went away) is not run.
                if (timer.isDisposed()) {
                    // Disposing the fresh subscription stops the request before it does any
                    // further work.
                    subscription.dispose();
                }
                return;
            default:
                // Any other kind fails at subscription time.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
