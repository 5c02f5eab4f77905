/*
 * A static helper the screen calls with a key code. It returns nothing, so deciding whether the
 * key event counts as handled is left to the caller.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Runs what a hardware key press means for a screen.
 */
public final class KeyDispatcher {
    /**
     * MENU opens the screen's options menu; other keys are not handled here.
     */
    public static void dispatchKey(int keyCode, Activity activity) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            activity.openOptionsMenu();
        }
    }
}
