/*
 * Wraps one MemberProperty as a one-argument function: invoke reads the property from the given
 * receiver, and both property accessors return that same wrapped object. The constructor rejects a
 * null property.
 */
package unnamed;

public final class PropertyGetter extends PropertyAccessor implements CombinedCallback {
    public final MemberProperty property;

    public PropertyGetter(MemberProperty property) {
        NullChecks.checkParameterNotNull(property, "property");
        super();
        this.property = property;
    }

    @Override
    public final ReflectProperty getReflectProperty() {
        return this.property;
    }

    @Override
    public final FragmentProperty getProperty() {
        return this.property;
    }

    @Override
    public final Object invoke(Object receiver) {
        return this.property.get(receiver);
    }
}
