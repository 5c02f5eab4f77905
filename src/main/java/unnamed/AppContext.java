package unnamed;


import pribedor.carrot.CarrotApplication;

/**
 * The app state: the application (with its object graph and main handler), the activity in front,
 * the camera capture file and the chosen price range.
 */
public final class AppContext {
    public static final AppContext instance = new AppContext();

    public CarrotApplication application;
    public final ActivityTracker currentActivity = new ActivityTracker();
    public final PhotoStore photoStore = new PhotoStore();
    /**
     * Where screens log their events (screen_view on each resume).
     */
    public AnalyticsService analytics;
    /**
     * Price range filter of the product list; written together under the class lock.
     */
    public Integer minPrice;
    public Integer maxPrice;
}
