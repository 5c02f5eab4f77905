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
        String event = kind == 0 ? "category_loaded" : "category_opened";
        AppContext.instance.eventTracker.logEvent(event, Collections.singletonMap("category", categoryName));
    }
}
