/*
 * Immutable pair of a primitive long and a LongPairValue reference, compared by identity only.
 */
package unnamed;

public final class LongObjectPair {

    public final long first;
    public final LongPairValue second;

    public LongObjectPair(long first, LongPairValue second) {
        this.first = first;
        this.second = second;
    }
}
