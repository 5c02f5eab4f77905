/*
 * Wraps one Throwable; toString delegates to it and throws NullPointerException when the wrapped
 * value is null.
 */
package unnamed;

public final class ThrowableWrapper {
    public final Throwable throwable;

    public ThrowableWrapper(Throwable th) {
        this.throwable = th;
    }

    public final String toString() {
        return this.throwable.toString();
    }
}
