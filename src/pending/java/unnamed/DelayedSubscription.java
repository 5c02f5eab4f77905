/*
 * Source that, for each subscriber, hands a TimerEmitter to onSubscribe first and then schedules
 * that emitter on the TaskScheduler after delay units.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscription extends SingleSource {

    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;

    public DelayedSubscription(long delay, TimeUnit unit, TaskScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        TimerEmitter move = new TimerEmitter(observer);
        observer.onSubscribe(move);
        TimeUnit timeUnit = this.unit;
        ScheduledTask move2 = this.scheduler.scheduleDirect(move, this.delay, timeUnit);
        // Store the scheduled task; if the emitter was disposed meanwhile, dispose the task.
        while (!move.compareAndSet((ScheduledTask) null, move2)) {
            // A non-null slot was filled by someone else; the new task is disposed only when that
            // value is DISPOSED, otherwise it is left as is.
            if (move.get() != null) {
                if (move.get() == SubscriptionHelper.DISPOSED) {
                    move2.dispose();
                }
                return;
            }
        }
    }
}
