/*
 * Immutable: all four fields are final and set only by the constructor, so a changed order needs a
 * new DateItem.
 */
package unnamed;

/**
 * The order detail's top row: the order's state, when it was placed (already formatted), the
 * customer's requirements and whether the prices are fixed.
 */
public final class DateItem {
    public final OrderStatus status;
    public final String dateText;
    public final String requirements;
    public final boolean fixed;

    public DateItem(OrderStatus status, String dateText, String requirements, boolean fixed) {
        this.status = status;
        this.dateText = dateText;
        this.requirements = requirements;
        this.fixed = fixed;
    }
}
