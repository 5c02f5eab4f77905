/*
 * Wraps a simple type, delegates to it, and carries a boolean flag through every rebuild.
 * isMarkedNullable always answers false. Asking for the nullable form returns the delegate's
 * nullable form and drops the wrapper, while replacing attributes or the delegate gives a new
 * wrapper with the same flag. toString prints the delegate followed by " & Any".
 */
package unnamed;

public final class NullableTypeWrapper extends DelegatingType implements TypeVariableMarker, NotNullTypeMarker {

    public final SimpleTypeRef delegate;
    public final boolean nullable;

    @Override
    public final boolean isTypeParameter() {
        final TypeRef delegate = this.delegate;
        delegate.getConstructor();
        return delegate.getConstructor().getDeclaration() instanceof TypeParameterDecl;
    }

    public NullableTypeWrapper(final SimpleTypeRef delegate, final boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final UnwrappedTypeRef substitutionResult(final TypeRef replacement) {
        NullChecks.checkParameter(replacement, "replacement");
        return TypeWrappers.makeNotNull(replacement.unwrap(), this.nullable);
    }

    @Override
    public final SimpleTypeRef withNullability(final boolean b) {
        // With false the wrapper is already the answer; with true the result is the delegate's own
        // nullable form.
        return b ? this.delegate.withNullability(b) : this;
    }

    @Override
    public final SimpleTypeRef replaceAttributes(final TypeAttrs newAttributes) {
        NullChecks.checkParameter(newAttributes, "newAttributes");
        return new NullableTypeWrapper(this.delegate.replaceAttributes(newAttributes), this.nullable);
    }

    @Override
    public final SimpleTypeRef getDelegate() {
        return this.delegate;
    }

    @Override
    public final DelegatingType replaceDelegate(final SimpleTypeRef delegate) {
        return new NullableTypeWrapper(delegate, this.nullable);
    }

    @Override
    public final String toString() {
        return this.delegate + " & Any";
    }
}
