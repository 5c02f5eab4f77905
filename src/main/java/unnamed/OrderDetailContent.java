/*
 * Holds an immutable snapshot of one order's detail screen; every field is set once in the
 * constructor and then only read. The two lists are stored as passed, not copied, so any later
 * change made to them through another reference shows up here too.
 */
package unnamed;

import java.util.List;

/**
 * Everything the order detail screen shows for one order: the top row, the list rows (section
 * headers, order lines, request photos), the total price and delivery fee, the extra rows loaded
 * with the order, and whether the order can still be cancelled.
 */
public final class OrderDetailContent {
    public final DateItem dateItem;
    public final List rows;
    public final ValuePair payInfo;
    public final List extraRows;
    public final long orderId;
    public final boolean usePriceRange;
    public final boolean cancelable;

    public OrderDetailContent(DateItem dateItem, List rows, ValuePair payInfo, List extraRows,
                              long orderId, boolean usePriceRange, boolean cancelable) {
        this.dateItem = dateItem;
        this.rows = rows;
        this.payInfo = payInfo;
        this.extraRows = extraRows;
        this.orderId = orderId;
        this.usePriceRange = usePriceRange;
        this.cancelable = cancelable;
    }
}
