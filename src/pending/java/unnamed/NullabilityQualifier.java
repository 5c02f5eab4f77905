/*
 * Immutable value pairing a nullability qualifier with a flag that says whether it only yields
 * warnings; equality, hashing and printing all use both fields.
 */
package unnamed;

public final class NullabilityQualifier {
    public final TypeNullability qualifier;
    public final boolean forWarningOnly;

    public NullabilityQualifier(TypeNullability qualifier) {
        this.qualifier = qualifier;
        this.forWarningOnly = false;
    }

    public NullabilityQualifier(TypeNullability qualifier, boolean forWarningOnly) {
        this.qualifier = qualifier;
        this.forWarningOnly = forWarningOnly;
    }

    /**
     * Mask bits choose which arguments are replaced by the origin's values: bit 1 replaces the
     * qualifier and bit 2 the flag. Mask 1 keeps the origin's qualifier but takes the new flag.
     */
    public static NullabilityQualifier copy(NullabilityQualifier origin, TypeNullability qualifier, boolean isForWarningOnly, int mask) {
        if ((mask & 1) != 0) {
            qualifier = origin.qualifier;
        }
        if ((mask & 2) != 0) {
            isForWarningOnly = origin.forWarningOnly;
        }
        // The null check runs after the mask substitution, so a null argument passes only when bit
        // 1 replaces it with a non-null origin value.
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifier(qualifier, isForWarningOnly);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NullabilityQualifier)) return false;
        NullabilityQualifier that = (NullabilityQualifier) o;
        // Qualifiers are compared by identity, not with equals.
        if (this.qualifier != that.qualifier) return false;
        return this.forWarningOnly == that.forWarningOnly;
    }

    @Override
    public int hashCode() {
        int result = qualifier.hashCode();
        result = (31 * result) + (this.forWarningOnly ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.forWarningOnly + ')';
    }
}
