/*
 * A single no-argument method, so a lambda can serve as the callback.
 */
package unnamed;

/**
 * Something to run when a view is clicked; ViewClickHandler kind 12 calls onClicked() with the
 * callback as its payload.
 */
public interface ClickCallback {
    void onClicked();
}
