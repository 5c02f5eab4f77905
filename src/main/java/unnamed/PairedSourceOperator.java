package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Wraps a source so each subscriber gets a paired observer carrying the success and error
 * consumers and the completion and after-termination actions (RxJava's doOnEach: resultOnSuccess
 * per item, resultOnError on failure, onSuccessMapper on completion, onErrorMapper after either end).
 */
public final class PairedSourceOperator extends Observable {
    public final ObservableSource source;
    public final Action onErrorMapper;
    public final Action onSuccessMapper;
    public final Consumer resultOnError;
    public final Consumer resultOnSuccess;

    public PairedSourceOperator(ObservableSource source, Consumer resultOnSuccess, Consumer resultOnError, Action onSuccessMapper, Action onErrorMapper) {
        this.source = source;
        this.resultOnSuccess = resultOnSuccess;
        this.resultOnError = resultOnError;
        this.onSuccessMapper = onSuccessMapper;
        this.onErrorMapper = onErrorMapper;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Action errorMapper = this.onErrorMapper;
        Action successMapper = this.onSuccessMapper;
        Observable paired = Observable.wrap(this.source)
                .doOnNext(this.resultOnSuccess)
                .doOnError(this.resultOnError)
                .doOnComplete(successMapper)
                .doAfterTerminate(errorMapper);
        paired.subscribe(observer);
    }
}
