/*
 * Delivers a finished load to one waiting request on whatever thread runs it: kind 0 reports the
 * job's failure, and any other kind reports its resource. Both paths check the request's guard,
 * then lock the request's lock before the job. They deliver only if the job's callback list still
 * holds an entry for this request with the default executor, so a request removed earlier gets
 * nothing. finishCallback runs afterwards whether or not the request was still registered.
 */
package unnamed;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final LoadJob job;
    public final LoadRequest request;

    public DispatchRunnable4(LoadJob job, LoadRequest request, int i) {
        this.kind = i;
        this.job = job;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadRequest failedRequest = this.request;
                failedRequest.guard.check();
                synchronized (failedRequest.lock) {
                    synchronized (this.job) {
                        CallbackList failedCallbacks = this.job.callbacks;
                        LoadRequest failedEntryRequest = this.request;
                        failedCallbacks.getClass();
                        if (failedCallbacks.entries.contains(new CallbackEntry(failedEntryRequest, CallbackExecutors.DEFAULT))) {
                            LoadJob failedJob = this.job;
                            LoadRequest failedTarget = this.request;
                            failedJob.getClass();
                            try {
                                failedTarget.onLoadFailed(failedJob.failure, 5);
                            } catch (Throwable th) {
                                // Any exception thrown by the request's callback is rethrown
                                // wrapped in CallbackFailedException.
                                throw new CallbackFailedException(th);
                            }
                        }
                        this.job.finishCallback();
                    }
                }
                return;
            default:
                LoadRequest readyRequest = this.request;
                readyRequest.guard.check();
                synchronized (readyRequest.lock) {
                    synchronized (this.job) {
                        CallbackList readyCallbacks = this.job.callbacks;
                        LoadRequest readyEntryRequest = this.request;
                        readyCallbacks.getClass();
                        if (readyCallbacks.entries.contains(new CallbackEntry(readyEntryRequest, CallbackExecutors.DEFAULT))) {
                            // The resource is retained once for this delivery before it is handed
                            // to onResourceReady.
                            this.job.resource.retain();
                            LoadJob readyJob = this.job;
                            LoadRequest readyTarget = this.request;
                            readyJob.getClass();
                            try {
                                readyTarget.onResourceReady(readyJob.resource, readyJob.resultSource, readyJob.resultFlag);
                            } catch (Throwable th2) {
                                throw new CallbackFailedException(th2);
                            }
                            // Removing the entry after delivery means a later run for the same
                            // request finds no entry and delivers nothing more.
                            this.job.removeCallback(this.request);
                        }
                        this.job.finishCallback();
                    }
                }
                return;
        }
    }
}
