/*
 * A zero-argument lambda over a LazyClassScope whose kind chooses what invoke computes: kind 0
 * collects descriptors from the scope with ModuleName.DEFAULT and the shared
 * ClassDescriptorFactory, and any other kind returns the supertypes of the scope's class
 * descriptor.
 */
package unnamed;

import java.util.Collection;

public final class LazyDescriptorValue extends Lambda implements VoidCallback {
    public final int kind;
    public final LazyClassScope owner;

    public LazyDescriptorValue(LazyClassScope lazyClassScope, int n) {
        this.kind = n;
        this.owner = lazyClassScope;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ModuleName moduleName = ModuleName.DEFAULT;
                // Calling getClass here only forces a null check, so a null DEFAULT_SOURCE throws
                // NullPointerException before anything is collected.
                ItemRepository.DEFAULT_SOURCE.getClass();
                ClassDescriptorFactory classDescriptorFactory = ClassDescriptorFactory.instance;
                return this.owner.collectDescriptors(moduleName, classDescriptorFactory);
            }
            default: {
                LazyClassScope lazyClassScope = this.owner;
                lazyClassScope.moduleDescriptor.getClass();
                ClassDescriptor classDescriptor = lazyClassScope.classDescriptor;
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                // The supertypes come from typeConstructor.compute(), and a null result fails the
                // next not-null check instead of being returned.
                Collection supertypes = (Collection) classDescriptor.typeConstructor.compute();
                Intrinsics.checkNotNullExpressionValue(supertypes, "classDescriptor.typeConstructor.supertypes");
                return supertypes;
            }
        }
    }
}
