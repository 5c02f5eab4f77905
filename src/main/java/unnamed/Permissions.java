/*
 * Static helper that checks runtime permissions through ContextCompat, and cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class Permissions {
    private Permissions() {
    }

    /** True only when every one of the permissions is granted (an empty list counts as granted). */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted, and with none given the loop never
        // runs, so the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
