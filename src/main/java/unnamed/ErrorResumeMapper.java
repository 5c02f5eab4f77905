/*
 * Logs a request failure, then resumes with a new error Single that carries the very same
 * throwable object.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error step of a request chain (onErrorResumeNext); kind 21 is the product list: the failure is
 * logged and passed on unchanged, so the list's observer shows it.
 */
public final class ErrorResumeMapper implements Function<Throwable, SingleSource<Object>> {
    public final int kind;

    public ErrorResumeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final SingleSource<Object> apply(Throwable throwable) {
        Logger2.error(throwable, "product list request failed");
        // Resuming with Single.error keeps the chain failing. Returning a value here instead would
        // hide the failure from the list's observer.
        return Single.error(throwable);
    }
}
