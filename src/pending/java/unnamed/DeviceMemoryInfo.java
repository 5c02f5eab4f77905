/*
 * Collects the ActivityManager, a ScreenDimensions built from the display metrics, and a memory
 * multiplier at construction. The multiplier starts from scaleFactor and is set to zero on API 26+
 * devices that report low RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class DeviceMemoryInfo {
  /** 4 before API 26, 1 from API 26 on. */
  public static final int scaleFactor = Build.VERSION.SDK_INT < 26 ? 4 : 1;

  public float memoryMultiplier;

  public final Context context;

  public final ActivityManager activityManager;

  public final ScreenDimensions pool;

  public DeviceMemoryInfo(Context context) {
    memoryMultiplier = scaleFactor;
    this.context = context;
    // The ActivityManager fetched here is needed by the low-RAM check at the end of the
    // constructor.
    activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    pool = new ScreenDimensions(10, context.getResources().getDisplayMetrics());

    // Low-RAM devices get no multiplier.
    if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
      memoryMultiplier = 0;
    }
  }
}
