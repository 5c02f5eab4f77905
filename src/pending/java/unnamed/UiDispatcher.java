/*
 * Holds a lock object that rewindAndGet returns. The no-argument constructor makes its own lock
 * and a main-looper Handler, while the other constructor takes a given lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiDispatcher implements Source {
    public static UiDispatcher instance;
    public final Object lock;

    public UiDispatcher() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new IndexedHandlerCallback(2, this));
    }

    @Override
    public void cleanup() {}

    @Override
    public Object rewindAndGet() {
        return lock;
    }

    public UiDispatcher(Object obj) {
        this.lock = obj;
    }

}
