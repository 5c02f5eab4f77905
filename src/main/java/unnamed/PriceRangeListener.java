/*
 * Single-method callback that takes the tapped item untyped, so any selection list can use it.
 */
package unnamed;

/**
 * Receives the row the user taps in a selection list (a price range, or another pickable item).
 */
public interface PriceRangeListener {
    void accept(Object item);
}
