/*
 * Upstream operator that, when executed, starts an interval runner over its source using the
 * default scheduler and an interval of 1.
 */
package unnamed;

public final class ScheduleTask extends UpstreamOperator {
    public final PreferencesFiles scheduler;
    public final long interval;

    public ScheduleTask(PairedSourceOperator source) {
        super(source);
        this.scheduler = SchedulerHub.defaultScheduler;
        this.interval = 1L;
    }

    @Override
    public void onExecute(Disposable di) {
        TaskSlot slot = new TaskSlot();
        // The slot is attached to the disposable before the runner is built and started with it.
        di.attach(slot);
        new IntervalRunner(di, this.interval, this.scheduler, slot, this.source).start();
    }
}
