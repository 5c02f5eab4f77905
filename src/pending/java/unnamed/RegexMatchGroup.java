/*
 * Value object for one regex match group, holding the matched text and its IndexRange. It compares
 * both fields for equality, hashes them with a 31 multiplier and prints them as
 * MatchGroup(value=..., range=...).
 */
package unnamed;

public final class RegexMatchGroup {
    public final String value;
    public final IndexRange range;

    public RegexMatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RegexMatchGroup)) {
            return false;
        }

        RegexMatchGroup group = (RegexMatchGroup) other;
        if (!ValueChecks.areEqual(this.value, group.value)) {
            return false;
        }

        if (!ValueChecks.areEqual(this.range, group.range)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here because each is dereferenced. The result is
        // value.hashCode() * 31 + range.hashCode(), following the same field order as equals.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
