/*
 * A process-wide flag, volatile so a value written through markDone on one thread is seen by
 * readers on other threads.
 */
package unnamed;

/**
 * Whether the last scheduled loading operation has ended (set by the callback that reports its
 * failure).
 */
public final class Schedulers {
    public static volatile boolean done;

    private Schedulers() {
    }

    public static void markDone(boolean value) {
        done = value;
    }
}
