/*
 * Lazy value computed by a callback at most once per successful store and published by
 * compare-and-set on the volatile field b. The sentinel UNINITIALIZED_VALUE marks a value not yet
 * computed. Serialization swaps this object for an EagerLazy holding the computed value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue, Serializable  {
    // The updater finds the value field by its name "b".
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile VoidCallback initializer;
    public volatile Object b = CartProperty.UNINITIALIZED_VALUE;

    @Override
    public final Object getValue() {
        // Fast path: once b holds a value, it is returned without locking.
        Object obj = this.b;
        CartProperty uninitialized = CartProperty.UNINITIALIZED_VALUE;
        if (obj != uninitialized) {
            return obj;
        }
        VoidCallback initializer = this.initializer;
        if (initializer != null) {
            // Several threads may run the initializer at once, but only the first compare-and-set
            // stores its result. A failed attempt retries only while b is still unset; otherwise
            // the loop exits and the winner's value is read.
            Object invoke = initializer.invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            do {
                if (updater.compareAndSet(this, uninitialized, invoke)) {
                    // Clearing the initializer after a win releases the callback; later callers
                    // then take the fast path or the final read of b.
                    this.initializer = null;
                    return invoke;
                }
            } while (updater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        // toString does not trigger computation; it calls getValue only once a value exists.
        return this.b != CartProperty.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Forces computation, so the serialized form always holds a value.
        return new EagerLazy(getValue());
    }
}
