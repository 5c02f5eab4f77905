/*
 * Value parameter whose binding is a LazyValue built from the callback given to the constructor.
 * substitute creates a new instance for a new owner with the given name and index. The copy keeps
 * the annotations, type, default-value flag, crossinline and noinline flags, and vararg element
 * type. It has no original, its source is SourceRef.NONE, and its callback is a new
 * DescriptorLambda over this instance.
 */
package unnamed;

public final class SubstitutedValueParameter extends BaseValueParameter {

    public final LazyValue binding;

    public SubstitutedValueParameter(OwnerDeclaration containingDeclaration, BaseValueParameter original, int index, AnnotationSet annotations, DeprecatedAnnotationData name, TypeRef type, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, TypeRef varargElementType, SourceRef source, VoidCallback callback) {
        super(containingDeclaration, original, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source);
        binding = RangeChecks.lazyValue(callback);
    }

    @Override
    public final BaseValueParameter substitute(CallableOwner newOwner, DeprecatedAnnotationData name, int index) {
        AnnotationSet annotations = getAnnotations();
        Checks.checkExpressionNotNull(annotations, "annotations");
        TypeRef type = getType();
        Checks.checkExpressionNotNull(type, "type");
        boolean declaresDefaultValue = declaresDefaultValue();
        EmptySource db = SourceRef.NONE;
        // The lambda captures this instance, so the substituted copy's lazy binding is derived
        // from the parameter being substituted.
        DescriptorLambda lambda = new DescriptorLambda(2, this);
        return new SubstitutedValueParameter(newOwner, null, index, annotations, name, type, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, db, lambda);
    }
}
