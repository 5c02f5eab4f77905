/*
 * A lambda over types tied to one descriptor. Kind 0 only null-checks its input and the descriptor
 * and returns null. Other kinds test whether a type refers to a type parameter that belongs to
 * some other declaration.
 */
package unnamed;

public final class DescriptorFilter extends Lambda implements Function1 {
    public final int kind;
    public final DescriptorHolder descriptor;

    public DescriptorFilter(DescriptorHolder descriptorHolder, int i) {
        super(1);
        this.kind = i;
        this.descriptor = descriptorHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((DescriptorContext) obj).getClass();
                Intrinsics.checkNotNullParameter(this.descriptor, "descriptor");
                return null;
            default:
                boolean z = true;
                TypeModel type = (UnwrappedTypeModel) obj;
                Intrinsics.checkNotNullExpressionValue(type, "type");
                if (ConditionChecker.isExcluded(type)) {
                    return false;
                }
                ClassifierModel classifier = type.getConstructor().getDeclarationDescriptor();
                // Returns true only when the type is not excluded and its classifier is a type
                // parameter whose containing declaration differs from descriptor. A type parameter
                // of descriptor itself, or any class type, gives false.
                if (classifier instanceof TypeParameterModel && !Intrinsics.areEqual(((TypeParameterModel) classifier).getContainingDeclaration(), this.descriptor)) {
                    return z;
                }
                z = false;
                return z;
        }
    }
}
