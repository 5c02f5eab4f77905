/*
 * Maps each order line to a BasketLine that also carries the whole order, so a row can reach
 * order-level fields. The cast fails for anything that is not a BasketDetailItem.
 */
package unnamed;

import java.util.function.Function;

import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * Makes the list row of one order line.
 */
public final class ItemRowMapper implements Function<Object, Object> {
    public final BasketDetail order;

    public ItemRowMapper(BasketDetail order) {
        this.order = order;
    }

    @Override
    public final Object apply(Object item) {
        return new BasketLine(order, (BasketDetailItem) item);
    }
}
