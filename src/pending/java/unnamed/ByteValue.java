/*
 * Constant holding a byte. It resolves its type to the module's built-in primitive byte type.
 */
package unnamed;

public final class ByteValue extends ConstantValue {
    public ByteValue(byte value) {
        super(value);
    }

    @Override
    public TypeReference getType(ModuleContext module) {
        // Fails fast when module is null, before any lookup.
        Intrinsics.checkNotNullParameter(module, "module");
        BuiltInTypes builtIns = module.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveKind.BYTE);
    }

    @Override
    public String toString() {
        // Renders as source-like text. For example, a value of -3 gives "-3.toByte()".
        return ((Number) value).intValue() + ".toByte()";
    }
}
