/*
 * Its INSTANCE supplies a SecondaryValue from an InstanceHolder, which each provider builds once
 * from a new SecondaryValueImpl. get returns the holder's value.
 */
package unnamed;

public final class SecondaryValueProvider implements ValueSupplier {
    public static final SecondaryValueProvider INSTANCE = new SecondaryValueProvider();
    public final InstanceHolder provider = new InstanceHolder(new SecondaryValueImpl());

    public SecondaryValueProvider() {
    }

    @Override
    public final Object get() {
        return (SecondaryValue) provider.value;
    }
}
