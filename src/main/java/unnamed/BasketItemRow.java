/*
 * Row of the order detail list wrapping one order line; selection is fixed per row, while the
 * options flag and the options list change as the options open and close.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;

/**
 * An order line in the order detail list, with whether it is selected and, while its price
 * options are open, the options shown under it.
 */
public final class BasketItemRow implements BasketRow {
    public final boolean selected;
    public final BasketDetailItem item;
    public boolean optionsExpanded;
    /**
     * Starts as an immutable empty list; assign a new list rather than adding to this one.
     */
    public List<ProductPriceOption> options = Collections.emptyList();

    public BasketItemRow(boolean selected, BasketDetailItem item) {
        this.selected = selected;
        this.item = item;
    }
}
