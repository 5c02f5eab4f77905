/*
 * Builds and holds the shared error objects: an error class, kind-tagged error types and a
 * one-element set of error descriptors. The factories chain downward. createKindType makes an
 * ErrorScope and passes it as the type constructor to createErrorTypeWithConstructor. That method
 * builds the underlying type through createErrorTypeFromArray, which calls createErrorType. The
 * static fields run these factories when the class loads, so their kind and null checks run at
 * that point.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {

    public static final ErrorTypes instance = new ErrorTypes();

    public static final ErrorType defaultType = ErrorType.INSTANCE;

    /**
     * Formats to the name "<Error class: unknown class>" and wraps it as a special name for the
     * shared error class.
     */
    public static final ErrorClass errorClassType = new ErrorClass(DeprecatedAnnotationData.special(String.format("<Error class: %s>",
            Arrays.copyOf(new Object[]{"unknown class"}, 1))));

    /**
     * Like errorPropertyType below, built with no format parameters, so its scope and type both
     * get empty parameter arrays.
     */
    public static final ErrorTypeWithConstructor cyclicSupertypeType = createKindType(ErrorTypeKind.CYCLIC_SUPERTYPES, new String[0]);

    public static final ErrorTypeWithConstructor errorPropertyType = createKindType(ErrorTypeKind.ERROR_PROPERTY_TYPE, new String[0]);

    /**
     * Holds exactly one fresh ErrorPropertyDescriptor.
     */
    public static final Set errorTypeSet = Sets.setOf(new ErrorPropertyDescriptor());

    // True for the error class itself, anything it contains, and the default error type
    public static final boolean isError(Descriptor descriptor) {
        return descriptor != null && ((descriptor instanceof ErrorClass) || (descriptor.getContainingDeclaration() instanceof ErrorClass) || descriptor == defaultType);
    }

    public static ErrorScope createErrorScope(ErrorTypeKind kind, String... strArr) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(strArr, "formatParams");
        // Copies the varargs so later changes to the caller's array do not reach the scope.
        return new ErrorScope(kind, Arrays.copyOf(strArr, strArr.length));
    }

    public static ErrorTypeWithConstructor createErrorTypeWithConstructor(ErrorTypeKind kind, List arguments, TypeConstructor constructor, String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(formatParams, "formatParams");
        // The underlying type is always the non-formatted kind-7 type named by
        // constructor.toString(), so constructor must be non-null; for example, a constructor
        // printing as S gives an ErrorTypeImpl over ["S"].
        return new ErrorTypeWithConstructor(constructor, createErrorTypeFromArray(new String[]{constructor.toString()}, 7), kind, arguments, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    public static final ErrorTypeWithConstructor createKindType(ErrorTypeKind kind, String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        // Kind types carry no type arguments, and the ErrorScope built from the same kind and
        // parameters serves as their type constructor.
        EmptyList typeArguments = EmptyList.INSTANCE;
        String[] strArr = (String[]) Arrays.copyOf(formatParams, formatParams.length);
        Intrinsics.checkNotNullParameter(strArr, "formatParams");
        return createErrorTypeWithConstructor(kind, typeArguments, createErrorScope(kind, (String[]) Arrays.copyOf(strArr, strArr.length)), (String[]) Arrays.copyOf(strArr, strArr.length));
    }

    public static final ErrorTypeImpl createErrorType(int kind, boolean withFormat, String... formatParams) {
        HashUtils.checkKind(kind, "kind");
        Intrinsics.checkNotNullParameter(formatParams, "formatParams");
        // withFormat picks ErrorTypeWithFormat, otherwise a plain ErrorTypeImpl; each gets its own
        // copy of the parameters.
        if (withFormat) {
            String[] strArrCopyOf = Arrays.copyOf(formatParams, formatParams.length);
            Intrinsics.checkNotNullParameter(strArrCopyOf, "formatParams");
            String[] paramsCopy = Arrays.copyOf(strArrCopyOf, strArrCopyOf.length);
            return new ErrorTypeWithFormat(paramsCopy, kind);
        }
        String[] strArrCopyOf2 = Arrays.copyOf(formatParams, formatParams.length);
        return new ErrorTypeImpl(strArrCopyOf2, kind);
    }

    public static final ErrorTypeImpl createErrorTypeFromArray(String[] strArr, int i) {
        HashUtils.checkKind(i, "kind");
        // Always takes the non-formatted branch of createErrorType.
        return createErrorType(i, false, (String[]) Arrays.copyOf(strArr, strArr.length));
    }
}
