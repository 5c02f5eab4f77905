package unnamed;

import android.content.ComponentName;

import com.google.android.gms.gcm.OneoffTask;

/**
 * Schedules one-off tasks and reports whether a given component is enabled.
 */
public interface TaskScheduler {
    boolean schedule(OneoffTask task);

    boolean isComponentEnabled(ComponentName component, String tag);
}
