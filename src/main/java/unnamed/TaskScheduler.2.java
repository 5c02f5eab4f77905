package unnamed;

/**
 * Schedules and cancels work by spec id; the varargs let one call schedule several specs.
 */
public interface TaskScheduler {
  void cancel(String workSpecId);

  boolean hasLimitedSchedulingSlots();

  void schedule(TaskSpec... workSpecs);
}
