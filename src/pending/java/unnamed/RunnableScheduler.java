/*
 * Scheduler base in which immediate scheduling is a delayed schedule with zero delay; subclasses
 * implement scheduleAfter.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class RunnableScheduler implements Subscription2 {
    public Subscription2 schedule(Runnable runnable) {
        return scheduleAfter(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Subscription2 scheduleAfter(Runnable runnable, long delay, TimeUnit timeUnit);
}
