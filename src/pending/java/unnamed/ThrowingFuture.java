/*
 * Overrides setException so every call throws NullPointerException, since throwing null raises it.
 */
package unnamed;

public final class ThrowingFuture extends AbstractFuture {
    @Override
    public final boolean setException(Throwable th) {
        throw null;
    }
}
