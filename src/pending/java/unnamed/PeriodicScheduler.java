/*
 * Holds an executor, a command, the timing values and a mode, and submits them as one repeating
 * task. Each schedule call wraps the command and the given callback in a new TaskWrapper and
 * returns the scheduler's future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements ScheduledTask {

    public final int         mode;
    public final ExecutorHolder    executor;
    public final Runnable    command;
    public final long        initialDelay, period;
    public final TimeUnit    unit;

    public PeriodicScheduler(ExecutorHolder executor, Runnable command, long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    // Mode 0 runs at a fixed rate, any other mode with a fixed delay between runs.
    @Override
    public final ScheduledFuture schedule(TaskCallback callback) {
        switch (mode) {
            case 0:
                // At a fixed rate, runs start one period apart: a 1 s initial delay with a 5 s
                // period starts runs at 1, 6 and 11 s.
                return executor.scheduler.scheduleAtFixedRate(
                    new TaskWrapper(executor, command, callback, 0),
                    initialDelay,
                    period,
                    unit);
            default:
                // With a fixed delay, the period is counted from the end of each run, so a 2 s run
                // with a 5 s period starts the next one 7 s after the previous start.
                return executor.scheduler.scheduleWithFixedDelay(
                    new TaskWrapper(executor, command, callback, 2),
                    initialDelay,
                    period,
                    unit);
        }
    }

}
