/*
 * Static helpers: a density conversion that reads the context's display metrics, and a permission
 * request that defers to ActivityCompat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Small screen and permission helpers of the start path.
 */
public final class ConditionChecker {
    /**
     * Private, since the class only holds static helpers.
     */
    private ConditionChecker() {
    }

    /** dp to pixels at the context's display density, rounded to the nearest pixel (8 dp at 3x gives 24). */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
