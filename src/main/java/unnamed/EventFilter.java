/*
 * RxJava predicate for a bus stream. test lets a payload through only when it is a SingleSource,
 * which is the type EventMapper then casts to.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Which payloads a filtered bus handler takes; kind 1 takes only request chains (a Single), so a
 * bare post of the action reaches nothing.
 */
public final class EventFilter implements Predicate<Object> {
    public final int kind;

    public EventFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object payload) {
        return payload instanceof SingleSource;
    }
}
