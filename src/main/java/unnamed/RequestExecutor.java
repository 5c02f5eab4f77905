/*
 * Factories of Rx transformers that move a request's subscription, and with it the network work,
 * onto the IO scheduler, and its results onto the Android main thread. The three differ only in
 * stream type, and each call builds a new transformer.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Threading of the screens' REST requests: the request runs on the IO scheduler and its result is
 * delivered on the main thread.
 */
public final class RequestExecutor {

    /**
     * For a request whose result is a list of rows.
     */
    public static <T> SingleTransformer<T, T> listExecutor() {
        // subscribeOn picks where the upstream starts; observeOn then switches delivery, so
        // callbacks such as view updates run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For a request whose result is one object.
     */
    public static <T> SingleTransformer<T, T> singleExecutor() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For a request answered as a stream.
     */
    public static <T> io.reactivex.rxjava3.core.ObservableTransformer<T, T> observableExecutor() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
