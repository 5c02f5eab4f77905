package unnamed;

/**
 * The app's object graph root handed to screens, workers and view models: holds the REST API.
 */
public final class AppGraphHolder {
    public final AppApi api;

    public AppGraphHolder(AppApi api) {
        this.api = api;
    }
}
