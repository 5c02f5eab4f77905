/*
 * Reflective GenericArrayType for a non-null component type; its name is the component's type name
 * followed by brackets.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {

    public final Type componentType;

    public GenericArrayTypeImpl(Type elementType) {
        NullChecks.checkNotNullParameter(elementType, "elementType");
        this.componentType = elementType;
    }

    public final boolean equals(Object other) {
        // Equality accepts any GenericArrayType implementation whose component is equal, not only
        // this class, and hashCode uses only the component's hash.
        return (other instanceof GenericArrayType) && NullChecks.areEqual(this.componentType, ((GenericArrayType) other).getGenericComponentType());
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        // For a component whose name is T, the result is T[].
        return CoroutineUtilsKt.typeName(this.componentType) + "[]";
    }

    public final int hashCode() {
        return this.componentType.hashCode();
    }

    public final String toString() {
        return getTypeName();
    }
}
