/*
 * Holds only the activity it was made with; it has no behaviour of its own.
 */
package unnamed;

/**
 * The main screen's category tab strip, kept by ViewPresenter; it belongs to the screen's
 * activity.
 */
public final class TabPresenter {
    public final BaseActivity2 activity;

    public TabPresenter(BaseActivity2 activity) {
        this.activity = activity;
    }
}
