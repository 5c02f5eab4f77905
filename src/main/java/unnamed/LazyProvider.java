package unnamed;

/**
 * Single shared provider whose value comes from a jM0 built around an Rb1 factory.
 */
public final class LazyProvider implements gM0 {

    public static final LazyProvider INSTANCE = new LazyProvider();

    public final jM0 lazyValue;

    public LazyProvider() {
        Rb1 factory = new Rb1();
        this.lazyValue = new jM0(factory);
    }

    @Override
    public final Object get() {
        return (Qb1) this.lazyValue.a;
    }
}
