package unnamed;

import android.content.ComponentName;

import com.google.android.gms.gcm.OneoffTask;

/**
 * Schedules one-off tasks and reports whether a given component is enabled.
 * Schedules and cancels work by spec id; the varargs let one call schedule several specs.
 */
public interface TaskScheduler {
    boolean schedule(OneoffTask task);

    boolean isComponentEnabled(ComponentName component, String tag);

  void cancel(String workSpecId);

  boolean hasLimitedSchedulingSlots();

  void schedule(TaskSpec... workSpecs);
}
