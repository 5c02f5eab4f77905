/*
 * Runs a task and reports it to the SettableFuture held in the owner's value, with mode choosing
 * how: mode 0 records a failure and rethrows it, mode 1 records a failure and swallows it, and any
 * other mode also sets the future to null on success.
 */
package unnamed;

public final class TaskWrapper2 implements Runnable {
    public final Runnable task;
    public final TaskCallback owner;
    public final int mode;

    public TaskWrapper2(Runnable runnable, TaskCallback executor, int n) {
        this.mode = n;
        this.task = runnable;
        this.owner = executor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Runnable runnable = this.task;
                try {
                	runnable.run();
                	return;
                }
                catch (Exception e) {
                    SettableFuture delegate = (SettableFuture) this.owner.value;
                    delegate.setException(e);
                    throw e;
                }
            }
            case 1: {
            	Runnable runnable = this.task;
                 try {
                	runnable.run();
                 } catch (Exception e) {
                    SettableFuture delegate = (SettableFuture) this.owner.value;
                    delegate.setException(e);
                 }
                 return;
            }
            default : {
                SettableFuture listenerExecutor = (SettableFuture) this.owner.value;
                try {
                    this.task.run();
                    // The future is read before the task runs, and set(null) is reached only if
                    // run returns normally.
                    listenerExecutor.set(null);
                }
                catch (Exception e) {
                    listenerExecutor.setException(e);
                }
                return;
            }
        }
    }
}
