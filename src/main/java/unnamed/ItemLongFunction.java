/*
 * Extracts a long from an order line wherever a ToLongFunction is needed. Only kind 1, the ordered
 * amount, is handled.
 */
package unnamed;

import java.util.function.ToLongFunction;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * A number of an order line; kind picks which.
 */
public final class ItemLongFunction implements ToLongFunction<Object> {
    public final int kind;

    public ItemLongFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object value) {
        switch (kind) {
            case 1:
                // The ordered amount.
                return ((BasketDetailItem) value).getAmount();
            default:
                // Any other kind fails on first use instead of returning a default value.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
