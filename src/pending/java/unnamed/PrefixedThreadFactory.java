/*
 * Creates threads by kind. Kind 2 makes a SocketEventThread named "EventThread", stores it in a
 * static field and copies the caller's daemon flag. Kinds 0 and 1 wrap the task in
 * PriorityRunnable with that number under one shared name. Any other kind yields a WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PrefixedThreadFactory implements ThreadFactory {

    public final int kind;



    public PrefixedThreadFactory(int kind) {
        this.kind = kind;
    }


    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 2:
                SocketEventThread.instance = new SocketEventThread(r);
                SocketEventThread.instance.setName("EventThread");
                SocketEventThread.instance.setDaemon(Thread.currentThread().isDaemon());
                return SocketEventThread.instance;
            case 1:
                return new Thread(new PriorityRunnable(r, 1), "glide-active-resources");
            case 0:
                return new Thread(new PriorityRunnable(r, 0), "glide-active-resources");
        }
        return new WorkerThread(r);
    }
}
