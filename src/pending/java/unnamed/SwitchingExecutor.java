/*
 * Runs a Runnable in a way chosen by mode. Mode 0 runs it inline with a per-thread depth limit.
 * Mode 1 wraps it in b2 for an ExecutorService, and mode 2 posts it to the Handler in an rU. Mode
 * 3 and modes above 4 post it to an e31, and mode 4 hands it to a scheduler reached through an
 * N81. The one-argument constructor creates an e31 on the main looper only for mode 5; other modes
 * need target from the two-argument constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SwitchingExecutor implements Executor {
    public final int mode;
    public Object target;

    public SwitchingExecutor(int i) {
        this.mode = i;
        switch (i) {
            case 5:
                e31 handler = new e31(Looper.getMainLooper());
                Looper.getMainLooper();
                this.target = handler;
                return;
            default:
                return;
        }
    }

    public SwitchingExecutor(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Undoes one level counted by execute; when depth 1 drops to 0, the thread-local entry is
     * removed instead of storing 0.
     */
    public void decrementDepth() {
        ThreadLocal threadLocal = (ThreadLocal) this.target;
        Integer num = (Integer) threadLocal.get();
        if (num == null) {
            num = 0;
        }
        int intValue = num + -1;
        if (intValue == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(Integer.valueOf(intValue));
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.mode;
        switch (i) {
            case 0:
                // Runs inline up to a nesting depth of 15, then hands off to the shared executor.
                ThreadLocal threadLocal = (ThreadLocal) this.target;
                Integer num = (Integer) threadLocal.get();
                if (num == null) {
                    num = 0;
                }
                // A runnable that re-enters execute 16 deep runs the first 15 inline and hands the
                // 16th to Qe.d.a, bounding stack growth.
                int intValue = num + 1;
                threadLocal.set(Integer.valueOf(intValue));
                try {
                    if (intValue <= 15) {
                        runnable.run();
                    } else {
                        Qe.d.a.execute(runnable);
                    }
                } finally {
                    // Runs in finally, so the depth is restored even when the runnable throws.
                    decrementDepth();
                }
                return;
            case 1:
                ((ExecutorService) this.target).execute(new b2(runnable, 3));
                return;
            case 2:
                ((Handler) ((rU) this.target).d).post(runnable);
                return;
            case 3:
                ((e31) this.target).post(runnable);
                return;
            case 4:
                v71 scheduler = ((y71) ((N81) this.target).a).j;
                y71.f(scheduler);
                scheduler.e1(runnable);
                return;
            default:
                ((e31) this.target).post(runnable);
                return;
        }
    }
}
