/*
 * Process-wide singleton that screens reach through AppContext.instance. The application is
 * assigned from outside, while the tracker, photo store and clients are created with the
 * singleton. normalizeUrl reads the base address from the application's resources, so it may only
 * run after the application is set.
 */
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
     * The event-tracking client's handle (item list views and the like).
     */
    public final EventTracker eventTracker = new EventTracker();
    /**
     * Keys that go with the app's crash reports (the device id).
     */
    public final CrashReporter crashReporter = new CrashReporter();
    /**
     * Price range filter of the product list; written together under the class lock.
     */
    public Integer minPrice;
    public Integer maxPrice;

    /**
     * An image address as the views load it: trimmed, "" for none, and a path without a scheme
     * resolved against the REST base address (R.string.api_base_url).
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        // Text holding a scheme separator anywhere is kept as is; an address of only whitespace
        // comes back empty.
        if (trimmed.isEmpty() || trimmed.contains("://")) {
            return trimmed;
        }
        String base = instance.application.getString(pribedor.carrot.production.R.string.api_base_url);
        // URI.resolve appends the path to a base path ending in "/", drops the last segment of a
        // base path without one, and lets a path starting with "/" replace the whole base path;
        // characters illegal in a URI make it throw IllegalArgumentException.
        return java.net.URI.create(base).resolve(trimmed).toString();
    }
}
