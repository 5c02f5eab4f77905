/*
 * Static helpers for the platform back-navigation API: they find a view's back dispatcher, wrap a
 * Runnable as a back callback, and register or unregister that callback. The Object parameters are
 * cast, so callers must pass a real dispatcher and a real callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbacks {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createBackCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new CallbackAdapter(3, runnable);
    }

    /**
     * Priority 1000000 is above the platform default of 0, so this callback is invoked before
     * callbacks at default priority.
     */
    public static void registerCallback(Object onBackInvokedDispatcher, Object onBackInvokedCallback) {
        ((OnBackInvokedDispatcher)onBackInvokedDispatcher).registerOnBackInvokedCallback(1000000, ((OnBackInvokedCallback)onBackInvokedCallback));
    }

    public static void unregisterCallback(Object onBackInvokedDispatcher, Object onBackInvokedCallback) {
        ((OnBackInvokedDispatcher)onBackInvokedDispatcher).unregisterOnBackInvokedCallback(((OnBackInvokedCallback)onBackInvokedCallback));
    }
}
