/*
 * The constants are listed in the same order as OrderClickListener's kinds: closing is 0, the page
 * load 1, the main screen 2 and the order detail 3.
 */
package unnamed;

/**
 * Actions of the order list screen (OrderListActivity), posted on its ActionDispatcher and handled
 * by OrderClickListener.
 */
public enum OrderListRequestType {
    REQUEST_CLOSE_ACTIVITY,
    /**
     * Asks for one more page of orders; the payload is the offset of the page.
     */
    REQUEST_ORDER_INFO,
    REQUEST_OPEN_MAIN_ACTIVITY,
    /**
     * Opens one order; the payload is the order id.
     */
    REQUEST_OPEN_DETAIL_ACTIVITY
}
