/*
 * Iterable lookup of ItemValue entries keyed by ItemKey.
 */
package unnamed;

public interface PropertyCollection extends Iterable, IterableMarker {
    boolean isEmpty();

    boolean contains(ItemKey key);

    ItemValue get(ItemKey key);
}
