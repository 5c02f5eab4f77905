package unnamed;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * The map the order lines are grouped into: by key in ascending order, so the earliest expected
 * delivery date comes first and lines without one (-1) lead.
 */
public final class ListSupplier implements Supplier<Map> {
    @Override
    public final Map get() {
        return new TreeMap<>();
    }
}
