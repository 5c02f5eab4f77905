/*
 * Implements all four RxJava transformer types around one events stream, so the same object can be
 * passed to compose on an Observable, Single, Maybe or Completable. Observable and Maybe stop at
 * the first event. Single waits on a Completable derived from that first event. Completable races
 * the source against that event turned into an error.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import java.util.concurrent.CancellationException;

/**
 * Ties a stream to an activity's lifecycle: the bound stream completes when events emits (a
 * Single or Completable ends with a CancellationException). Callers compose it:
 * {@code source.compose(activity.lifecycle())}.
 */
public final class LifecycleBinder implements ObservableTransformer<Object, Object>,
        SingleTransformer<Object, Object>, MaybeTransformer<Object, Object>, CompletableTransformer {
    public final Observable<?> events;

    public LifecycleBinder(Observable<?> events) {
        this.events = events;
    }

    public <T> Observable<T> bind(Observable<T> source) {
        // The typed form of the Observable apply, usable without compose's Object type parameters.
        return source.takeUntil(events);
    }

    private Completable ended() {
        // Only the first event matters: ignoreElements turns it into completion. If events
        // completes without emitting anything, this still completes, which also ends the Single
        // and Completable paths.
        return events.take(1).ignoreElements();
    }

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        return upstream.takeUntil(events);
    }

    @Override
    public SingleSource<Object> apply(Single<Object> upstream) {
        // Single.takeUntil with a completing other signals a CancellationException downstream,
        // because a Single has no way to end empty.
        return upstream.takeUntil(ended());
    }

    @Override
    public MaybeSource<Object> apply(Maybe<Object> upstream) {
        // firstElement makes the Maybe complete empty as soon as the first event arrives.
        return upstream.takeUntil(events.firstElement());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // ambWith keeps whichever source finishes first: the upstream's own result, or the
        // CancellationException raised once the first event arrives.
        return upstream.ambWith(ended().andThen(Completable.error(() -> new CancellationException())));
    }
}
