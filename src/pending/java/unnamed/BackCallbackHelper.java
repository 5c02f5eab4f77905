/*
 * Keeps at most one back-invoked callback, registers it with a view's dispatcher and removes it
 * again. The callback field doubles as the registered flag, so register must be paired with
 * unregister before another registration can happen.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(final BackInvokeTarget target) {
        Objects.requireNonNull(target);
        return new CallbackWrapper(1, target);
    }

    /**
     * This does nothing if a callback is already held or the view has no dispatcher. High priority
     * uses the platform overlay priority, 1000000; otherwise the default, 0, is used.
     */
    public void register(BackInvokeTarget target, View view, boolean highPriority) {
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        this.callback = createCallback(target);
        dispatcher.registerOnBackInvokedCallback(highPriority ? 1000000 : 0, this.callback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcherFindOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcherFindOnBackInvokedDispatcher == null) {
            return;
        }
        // Clearing the field lets register run again. If no dispatcher is found, the field is
        // kept.
        dispatcherFindOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
}
