/*
 * The fields are untyped Objects, so readers cast first and second to whatever the producer
 * stored.
 */
package unnamed;

/**
 * Two values carried together, e.g. an order's total price and its delivery fee.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
