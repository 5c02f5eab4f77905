/*
 * Supplies a fresh TreeMap for each grouping, so the keys must be comparable with each other; the
 * Long keys from ItemKeyFunction are.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * The map the order lines are grouped into: by key in ascending order, so the earliest expected
 * delivery date comes first and lines without one (-1) lead.
 */
public final class ListSupplier implements Supplier<Map<Object, List<BasketDetailItem>>> {
    @Override
    public final Map<Object, List<BasketDetailItem>> get() {
        // A new map is built on every call, so separate groupings never share entries.
        return new TreeMap<>();
    }
}
