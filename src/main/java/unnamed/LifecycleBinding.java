/*
 * Builds the end signal for LifecycleBinder from a stream of lifecycle events. The first event
 * received is taken as the current phase, and closingEvent maps it to the event that closes that
 * phase. The subscriber then gets that closing event once from later emissions and completes.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Emits once the activity reaches the event that ends the lifecycle phase it was in at
 * subscription: CREATE ends with DESTROY, START with STOP, RESUME with PAUSE, PAUSE with STOP and
 * STOP with DESTROY. Subscribing after DESTROY ends at once.
 */
public final class LifecycleBinding extends Observable<Lifecycle.Event> {
    public final Observable<Lifecycle.Event> lifecycle;

    public LifecycleBinding(Observable<Lifecycle.Event> lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * ON_DESTROY and ON_ANY are not phases that something later closes, so they fall to the
     * default and map to null.
     */
    public static Lifecycle.Event closingEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                // Outside the lifecycle: the bound stream ends right away.
                return null;
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Lifecycle.Event> observer) {
        // The lifecycle replays its current event first; skip(1) then watches only later ones.
        lifecycle.take(1)
                .flatMap(current -> {
                    Lifecycle.Event closing = closingEvent(current);
                    if (closing == null) {
                        // The current event itself is emitted, so the bound stream ends at
                        // subscription time.
                        return Observable.just(current);
                    }
                    // The lifecycle is subscribed twice, once for the current event and once here,
                    // so it must replay its current event to each subscriber. For example,
                    // subscribing during RESUME reads ON_RESUME, maps it to ON_PAUSE, and emits
                    // the next ON_PAUSE once.
                    return lifecycle.skip(1).filter(event -> event == closing).take(1);
                })
                .subscribe(observer);
    }
}
