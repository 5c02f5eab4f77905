/*
 * Passes the given ThreadFactory to ScheduledTaskExecutor and adds a public mutable counter that
 * starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadFactory extends ScheduledTaskExecutor {
    public long count = 0;

    public CountingThreadFactory(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
