/*
 * Stores one cancel listener under the object's monitor. setCancelListener blocks while
 * waitingForCancel is true, and it calls a newly set listener at once if cancellation has already
 * happened.
 */
package unnamed;

public final class CancellationHolder {

    public boolean canceled;

    public OnCancelListener cancelListener;

    public boolean waitingForCancel;

    public final void setCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Interrupts are swallowed and the wait resumes, so this returns only after a notify
            // that follows waitingForCancel being cleared.
            while (this.waitingForCancel) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            // Setting the same listener again does nothing, so that listener is not called a
            // second time from here.
            if (this.cancelListener == listener) {
                return;
            }
            this.cancelListener = listener;
            if (!this.canceled || listener == null) {
                return;
            }
        }
        // Already canceled: notify the new listener outside the lock.
        listener.onCancel();
    }
}
