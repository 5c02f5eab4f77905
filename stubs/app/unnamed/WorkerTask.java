// Stand-in for the crash reporter's report queue (not served): the reports it holds go out
// through its transport (ViewEventRunnable kind 12 flushes them).
package unnamed;

public final class WorkerTask {
    public final RequestQueue requestQueue;

    public WorkerTask(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
