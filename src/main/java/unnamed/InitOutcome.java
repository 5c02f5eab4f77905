/*
 * Keeps the two WorkManager results of the start-up work as shared constants; the private
 * constructor stops anyone creating an instance.
 */
package unnamed;

import androidx.work.ListenableWorker;

/**
 * The init worker's result for the broadcast it sent: success after the complete notification,
 * failure after the failure one.
 */
public final class InitOutcome {
    public static final ListenableWorker.Result COMPLETE = ListenableWorker.Result.success();
    public static final ListenableWorker.Result FAILED = ListenableWorker.Result.failure();

    private InitOutcome() {
    }
}
