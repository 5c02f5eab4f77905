/*
 * Holds a singleton and a lazy value. The value is created once, when the class initializes, by
 * RangeChecks.lazy with publication mode and the service-loader initializer.
 */
package unnamed;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public static final Object lazyValue = RangeChecks.lazy(LazyMode.PUBLICATION, InitializerFunction.SERVICE_LOADER);
}
