/*
 * Shared singleton wrapping a Provider3 built over a fresh ProvidedValueFactory.
 */
package unnamed;

public final class LazyProvider implements Provider2 {
    public static final LazyProvider INSTANCE = new LazyProvider();
    public final Provider3 provider;
    @Override
    public final Object get() {
        // A null value passes the cast; a value of another type throws ClassCastException.
        return (ProvidedValue) this.provider.value;
    }
    public LazyProvider() {
        ProvidedValueFactory factory = new ProvidedValueFactory();
        this.provider = new Provider3(factory);
    }
}
