/*
 * Receives the outcome of a load. A failure goes to the coordinator, while a loaded record is
 * stored and a processor is built from it. Queued callbacks are then released on the coordinator's
 * handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class TaskCompletionHandler extends SchedulerHub {
    public final LoaderContext holder;

    public TaskCompletionHandler(LoaderContext context) {
        this.holder = context;
    }

    @Override // unnamed.SchedulerHub
    public final void onFailure(Throwable throwable) {
        ((LoadCoordinator) this.holder.coordinator).fail(throwable);
    }

    @Override // unnamed.SchedulerHub
    public final void onLoaded(DataRecord record) {
        LoaderContext context = this.holder;
        context.metadata = record;
        LoadCoordinator coordinator = (LoadCoordinator) context.coordinator;
        // On API level 34 and above, the ID set comes from IdSetProvider. Earlier versions use
        // LegacyIdSetProvider.
        context.processor = new E81((DataRecord) context.metadata, coordinator.processorConfig, coordinator.processorFlags, Build.VERSION.SDK_INT >= 34 ? IdSetProvider.create() : LegacyIdSetProvider.provide());
        LoadCoordinator target = (LoadCoordinator) this.holder.coordinator;
        target.getClass();
        ArrayList callbacks = new ArrayList();
        ((ReadWriteLock) target.stateLock).writeLock().lock();
        try {
            target.loadState = 1;
            callbacks.addAll(target.pendingCallbacks);
            target.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) target.stateLock).writeLock().unlock();
        }
        // Posting happens after the lock is released, so the callbacks run later on the handler's
        // thread without holding stateLock.
        target.handler.post(new CallbackDispatcher(callbacks, target.loadState, null));
    }
}
