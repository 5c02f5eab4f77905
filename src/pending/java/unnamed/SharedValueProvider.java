/*
 * Its INSTANCE supplies a SharedValue from an InstanceHolder built once per provider from a new
 * SharedValueImpl. get returns the holder's value.
 */
package unnamed;

public final class SharedValueProvider implements ValueSupplier {
    public static final SharedValueProvider INSTANCE = new SharedValueProvider();
    public final InstanceHolder provider = new InstanceHolder(new SharedValueImpl());

    public SharedValueProvider() {
    }

    @Override
    public final Object get() {
        return (SharedValue) provider.value;
    }
}
