/*
 * Sends small analytics events. Category and search events go through the app-wide event tracker
 * in AppContext. The order-cancel click goes through Analytics twice: once as a named log, and
 * once as a tracked event carrying order fields.
 */
package unnamed;

import java.util.Collections;

/**
 * Small analytics records of the main screen.
 */
public final class Intrinsics_Kt {
    private Intrinsics_Kt() {
    }

    /**
     * Records a product category of the main screen's tabs: kind 0 when it is loaded into the
     * tabs, 1 when its tab is opened.
     */
    public static void record(int kind, String categoryName) {
        // Any kind other than 0 counts as opened; for example, kind 2 logs category_opened.
        String event = kind == 0 ? "category_loaded" : "category_opened";
        // singletonMap builds an immutable one-entry map, so the tracker gets a read-only
        // parameter map.
        AppContext.instance.eventTracker.logEvent(event, Collections.singletonMap("category", categoryName));
    }

    /**
     * The order cancel confirm's cancel button: the click is logged, and the order it cancels (when
     * the screen has loaded one) is tracked by id and total.
     */
    public static void logOrderCancel(android.content.Context context, pribedor.carrot.network.rest.model.order.BasketDetail order) {
        Analytics.logEvent("주문취소", "주문취소 팝업 주문취소 버튼");
        // The named log above is sent even when no order is loaded; only the tracked event needs
        // the order's id and total.
        if (order != null) {
            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("order_id", order.getId());
            params.put("total_price", order.getTotalPrice());
            Analytics.trackEvent(context, "order_cancel_click", params);
        }
    }

    /**
     * A search started from the search screens: how its keyword was picked (source; 3 = a popular
     * keyword) and the keyword.
     */
    public static void logSearchEvent(int source, String keyword) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        // source is boxed as an Integer, so this map holds a number value beside the string
        // keyword.
        params.put("source", source);
        params.put("keyword", keyword);
        AppContext.instance.eventTracker.logEvent("search", params);
    }
}
