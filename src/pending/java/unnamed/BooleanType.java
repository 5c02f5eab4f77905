/*
 * Defines one shared BooleanType named "Boolean" that uses the Converters.BOOLEAN converter.
 */
package unnamed;

public final class BooleanType extends ValueType {
    public static final BooleanType INSTANCE;

    static {
        INSTANCE = new BooleanType("Boolean", Converters.BOOLEAN);
    }

    public BooleanType(String string, TypeConverter converter) {
        super(string, converter);
    }
}
