/*
 * Member scope that contributes a single clone function to the containing class. generateMethods
 * creates the descriptor and initializes it with the class's this-receiver, empty lists, the
 * built-in Any type as the return type and protected visibility. It then returns the descriptor in
 * a one-element list.
 */
package unnamed;

import java.util.List;

public final class CloneMethodGenerator extends FunctionsMemberScope {
    public static final DeprecatedAnnotationData CLONE_NAME = DeprecatedAnnotationData.identifier("clone");

    public CloneMethodGenerator(StorageManager storageManager, AbstractClassDescriptor classDescriptor) {
        super(storageManager, classDescriptor);
    }

    @Override // unnamed.FunctionsMemberScope
    public List generateMethods() {
        FunctionDescriptor descriptor = FunctionDescriptor.create(this.containingClass, CLONE_NAME, 1, AnnotationHolder.EMPTY);
        EmptyList mockValue = EmptyList.INSTANCE;
        descriptor.initialize(null, this.containingClass.getThisReceiver(), mockValue, mockValue, mockValue, BuiltInsUtil.getBuiltIns(this.containingClass).getAnyType(), 3, Visibilities.PROTECTED);
        return RdnSequenceBuilder.listOf(descriptor);
    }
}
