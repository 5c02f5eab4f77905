package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A stream of events that observers subscribe to: the RxJava 3 ObservableSource under the app's own
 * name (wrap it with Observable.wrap to use the operators).
 */
public interface EventSource extends ObservableSource {
}
