/*
 * Supplies the key used to group order lines. Kind 2, the only kind handled, keys a line by its
 * expected delivery date.
 */
package unnamed;

import java.util.function.Function;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * Grouping key of an order line; kind picks the key.
 */
public final class ItemKeyFunction implements Function<Object, Object> {
    public final int kind;

    public ItemKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 2: {
                // The expected delivery date; -1 for a line without one, never null.
                Long date = ((BasketDetailItem) value).getExpectedDeliveryDate();
                // Using -1L keeps the key a non-null Long, so undated lines can sit in a sorted
                // map next to dated ones.
                return date != null ? date : -1L;
            }
            default:
                // Any other kind fails on the first line mapped.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
