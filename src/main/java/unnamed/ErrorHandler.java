/*
 * Terminal error consumer for RxJava subscriptions. accept logs the throwable under a message
 * chosen by kind and then returns, so the failing stream ends without rethrowing.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * One error consumer class for several streams; kind picks what a failure means.
 */
public final class ErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        switch (this.kind) {
            case 3:
                // The splash timer's action failed; the splash stays and the error is logged.
                Logger2.error(throwable, "failed to leave the splash screen");
                return;
            default:
                // Every other kind shares one generic message. No kind rethrows or crashes the
                // app.
                Logger2.error(throwable, "unhandled error");
        }
    }
}
