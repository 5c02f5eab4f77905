/*
 * Maps each order state to the drawable, string and color resources that the order screens show
 * for it, and tells whether lines may still be removed from the order.
 */
package unnamed;

import pribedor.carrot.production.R;

/**
 * State of an order (basket) as the server reports it in the "status" field. Each state carries
 * the icon, text and color the order screens show for it.
 */
public enum OrderStatus {
    REQUESTED(R.drawable.ic_order_status_requested, R.string.order_status_requested, R.color.order_status_requested),
    PRICED(R.drawable.ic_order_status_priced, R.string.order_status_priced, R.color.order_status_priced),
    CONFIRMED(R.drawable.ic_order_status_confirmed, R.string.order_status_confirmed, R.color.order_status_confirmed),
    DELIVERED(R.drawable.ic_order_status_delivered, R.string.order_status_delivered, R.color.order_status_delivered),
    CANCELED(R.drawable.ic_order_status_canceled, R.string.order_status_canceled, R.color.order_status_canceled);

    public final int iconRes;
    public final int textRes;
    public final int colorRes;

    /**
     * The list rows show the same text as the status header.
     */
    public final int label;

    OrderStatus(int iconRes, int textRes, int colorRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.colorRes = colorRes;
        // label is always the same string resource as textRes.
        this.label = textRes;
    }

    /**
     * Lines can be taken out of an order only until it is confirmed, the same states in which the
     * server still accepts a cancel.
     */
    public boolean canRemove() {
        // True only for REQUESTED and PRICED; CONFIRMED, DELIVERED and CANCELED return false.
        return this == REQUESTED || this == PRICED;
    }
}
