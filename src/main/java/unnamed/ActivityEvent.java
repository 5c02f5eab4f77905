/*
 * Names the screen-level events passed around the app: opening or closing screens, order list and
 * detail actions, pricing queries, pickup, error dialogs and the contact chat.
 */
package unnamed;

public enum  ActivityEvent {
    REQUEST_CLOSE_ACTIVITY,
    ON_LOGO_PRESSED,
    REQUEST_OPEN_MAIN_ACTIVITY,
    REQUEST_OPEN_ORDER_LIST_ACTIVITY,
    REQUEST_ORDER_DETAIL_INFO,
    REQUEST_ORDER_CANCEL,
    REQUEST_REORDER,
    REQUEST_TO_REMOVE_ORDER_DETAIL_ITEM,
    ON_REQUEST_ORDER_CANCEL,
    REMOVE_ORDER_LIST_ITEM,
    OPEN_ERROR_DIALOG,
    REQUEST_BEST_PRICE_CONDITION,
    BEST_PRICE_CONDITION_CHANGE,
    REQUEST_PRODUCT_PRICE_OPTIONS,
    ON_REQUEST_PRODUCT_PRICE_OPTIONS,
    REQUEST_PICKUP_OPEN,
    /**
     * Opens the customer center chat (the quote request screen's contact button).
     */
    REQUEST_CALL_CONTACT;
}
