/*
 * Applied with compose(Defaults.create()). subscribeOn moves the subscription, and so the call
 * itself, onto the io pool, and results arrive on that thread unless the caller adds observeOn.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The default threading of a REST call: subscribed on the io scheduler.
 */
public final class Defaults<T> implements SingleTransformer<T, T> {
    public static <T> Defaults<T> create() {
        return new Defaults<>();
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io());
    }
}
