/*
 * Adapts a ResultHolder to RxJava's Single by handing every subscriber straight to the holder's
 * subject, so what and when it receives depend wholly on that subject; the wrapper keeps no state.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * A dialog's answer as a Single: it succeeds once a button has filled the holder.
 */
public final class ResultWrapper extends Single<Object> {
    public final ResultHolder holder;

    public ResultWrapper(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        holder.subject.subscribe(observer);
    }
}
