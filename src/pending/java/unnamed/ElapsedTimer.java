/*
 * Stores a label and the SystemClock.elapsedRealtime start time, in milliseconds, at construction;
 * the host's clock is fetched but only null-checked, never read.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimer {
    public final String label;
    public final long startTimeMs;
    public ElapsedTimer(TimerHost host, String str) {
        this.label = str;
        host.getClock().getClass();
        this.startTimeMs = SystemClock.elapsedRealtime();
    }
}
