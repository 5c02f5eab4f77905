/*
 * Pairs an order line with its whole order, so a handler of the line can read the order's state
 * without looking it up.
 */
package unnamed;

import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * One line of the order in the order detail list, with the order it belongs to (whose state
 * decides whether the line can still be cancelled).
 */
public final class BasketLine {
    public final BasketDetail order;
    public final BasketDetailItem item;

    public BasketLine(BasketDetail order, BasketDetailItem item) {
        this.order = order;
        this.item = item;
    }
}
