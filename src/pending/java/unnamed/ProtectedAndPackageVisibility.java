/*
 * Visibility level named protected and package, exposed as one shared instance, which ranks itself
 * against other levels and normalizes to NormalizedVisibility.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends Visibility {
    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility("protected_and_package", true);
    @Override
    public final Integer compareVisibility(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        int i = 1;
        if (equals(visibility)) {
            return 0;
        }
        if (visibility == IncomparableVisibility.INSTANCE) {
            return null;
        }
        // reads the registry so that it is initialized
        VisibilityOrdering ordering = VisibilityRegistry.ordering;
        if (visibility == NarrowerVisibility.INSTANCE) {
            i = 1;
        } else if (visibility == PrivateToThisModifier.privateToThis) {
            i = 1;
        } else {
            i = 0;
        }
        // The initial 1 is always overwritten above, so only the branch result decides.
        if (i != 0) {
            return 1;
        }
        return -1;
    }
    @Override
    public final String getName() {
        return "protected/*protected and package*/";
    }
    public ProtectedAndPackageVisibility(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final Visibility normalize() {
        return NormalizedVisibility.INSTANCE;
    }
}
