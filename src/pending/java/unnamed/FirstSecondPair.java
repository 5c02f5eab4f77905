/*
 * Immutable pairing of a FirstElement and a SecondElement, stored as given and compared by
 * identity only.
 */
package unnamed;

public final class FirstSecondPair {

    public final FirstElement first;
    public final SecondElement second;

    public FirstSecondPair(FirstElement first, SecondElement second) {
        this.first = first;
        this.second = second;
    }
}
