/*
 * Maps a filtered bus payload to a Single by wrapping the SingleSource. EventFilter must run
 * first, since any other payload fails the cast with ClassCastException.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a filtered bus payload into what its handler takes; kind 26 makes a posted request chain
 * a Single.
 */
public final class EventMapper implements Function<Object, Object> {
    public final int kind;

    public EventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object payload) {
        return Single.wrap((SingleSource<?>) payload);
    }
}
