/*
 * Immutable pair of a PrimaryValue and a SecondaryValue. It has no equals override, so two pairs
 * compare by identity.
 */
package unnamed;

public final class ResultPair {

    public final PrimaryValue first;
    public final SecondaryValue second;

    public ResultPair(PrimaryValue first, SecondaryValue second) {
        this.first = first;
        this.second = second;
    }
}
