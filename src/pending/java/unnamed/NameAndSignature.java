/*
 * Holds an immutable pair of a name, which may be null, and a required signature, compared by
 * value: equals checks both fields in order, and hashCode and toString build on the same pair.
 */
package unnamed;

public final class NameAndSignature {
    public final DeprecatedAnnotationData name;
    public final String signature;

    public NameAndSignature(DeprecatedAnnotationData name, String signature) {
        // Only signature is checked here; equals compares name null-safely.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NameAndSignature)) {
            return false;
        } else {
            NameAndSignature that = (NameAndSignature)other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                // The signature is reached only when the names match, and a NameAndSignature
                // cannot be built with a null signature.
                return Intrinsics.areEqual(this.signature, that.signature);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects get equal hashes.
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes a null name as the text null, so toString does not
        // throw.
        return StringBuilders.appendAndToString(new StringBuilder("NameAndSignature(name=").append(this.name).append(", signature="), this.signature, ')');
    }
}
