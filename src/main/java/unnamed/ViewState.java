/*
 * Kept in MainActivity's viewLogRunnable so the activity can remove it while it waits. run sends
 * the event and then drops that reference.
 */
package unnamed;

import java.util.Collections;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.product.ProductCategory;

/**
 * The delayed view log of a main-screen category page (ON_PAGE_SELECTED): when it runs, the event
 * (promotion_viewed for a leaflet, productlist_viewed otherwise) is sent with the category's name
 * under propertyName. A newer page selection removes it from the handler before it runs.
 */
public final class ViewState implements Runnable {
    public final MainActivity activity;
    public final String eventName;
    public final String propertyName;
    public final ProductCategory category;
    public final boolean isLeaflet;

    public ViewState(MainActivity activity, String eventName, String propertyName, ProductCategory category, boolean isLeaflet) {
        this.activity = activity;
        this.eventName = eventName;
        this.propertyName = propertyName;
        this.category = category;
        this.isLeaflet = isLeaflet;
    }

    @Override
    public void run() {
        // The property map holds one entry: propertyName mapped to the category's name, read when
        // the log runs rather than when it was posted.
        Analytics.trackEvent(activity, eventName, Collections.singletonMap(propertyName, category.getName()));
        // The log has run, so there is nothing left to cancel.
        if (activity.viewLogRunnable == this) {
            // Cleared only while it still points at this runnable, so a newer pending log stored
            // there is not lost.
            activity.viewLogRunnable = null;
        }
    }
}
