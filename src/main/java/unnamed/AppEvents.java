/*
 * Holds one hot event stream for the whole app, exposed both as the subject and as a plain source.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app-wide event bus: anything posted to subject reaches every screen subscribed to it (the
 * main and search screens reload on an event).
 */
public final class AppEvents {
    /**
     * PublishSubject gives subscribers only the events posted after they subscribe; toSerialized
     * lets several threads post without interleaving calls.
     */
    public static final Subject<Object> subject = PublishSubject.<Object>create().toSerialized();

    /**
     * The same events as an ObservableSource.
     */
    public static final ObservableSource STREAM = subject::subscribe;

    private AppEvents() {
    }
}
