package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * Ties a stream to an activity's lifecycle: the bound stream completes when events emits.
 */
public final class LifecycleBinder {
    public final Observable<?> events;

    public LifecycleBinder(Observable<?> events) {
        this.events = events;
    }

    public <T> Observable<T> bind(Observable<T> source) {
        return source.takeUntil(events);
    }
}
