/*
 * Group source for one key that buffers values in a queue and replays them to at most one
 * observer. The AtomicInteger it extends counts drain requests: whichever thread raises it from
 * zero runs the loop, and later increments only make that loop repeat. Cancellation, whether it is
 * handled in dispose or inside drain, removes the group from the parent's map by key and disposes
 * the parent's upstream once the parent's count reaches zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferedEmitter extends AtomicInteger implements Disposable, ObservableSource {

    public final Object key;
    public final GroupingObserver parent;

    public final SpscQueue queue;

    public BufferedEmitter(int prefetch, GroupingObserver parent, Object key) {
        this.queue = new SpscQueue(prefetch);

        this.parent = parent;
        this.key = key;
    }

    private static final long serialVersionUID = -3852313036005250360L;

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicReference downstream = new AtomicReference<>();

    /**
     * Bit 1 records that an observer has subscribed. When bit 2 is set, cancelling does not detach
     * the group from the parent.
     */
    public final AtomicInteger subscribed = new AtomicInteger();

    /**
     * drain reads done before polling, so an empty poll after done was seen really means the
     * stream is finished. error is read only after done is true.
     */
    public volatile boolean done;
    public Throwable error;

    @Override
    public final void dispose() {
        if (cancelled.compareAndSet(false, true)) {
            // Cleanup runs here only when no drain is active; otherwise the running drain loop
            // sees cancelled and detaches the group itself.
            if (getAndIncrement() == 0) {
                downstream.lazySet(null);

                // Detach from the parent; the upstream is disposed once no groups remain.
                if ((subscribed.get() & 2) == 0) {
                    Object groupKey = key == null ? GroupingObserver.NULL_KEY : key;
                    parent.groups.remove(groupKey);
                    if (parent.decrementAndGet() == 0) {
                        parent.upstream.dispose();
                    }
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled.get();
    }

    @Override
    public final void subscribe(Observer observer) {
        // Bit 1 of subscribed marks that an observer has already subscribed.
        for (;;) {
            int s = subscribed.get();
            if ((s & 1) != 0) {
                EmptyDisposable.error(new IllegalStateException("Only one Observer allowed!"), observer);
                return;
            }
            if (subscribed.compareAndSet(s, s | 1)) {
                break;
            }
        }

        // onSubscribe runs before the observer is published, and cancelled is checked again
        // afterwards so that a dispose during onSubscribe leaves no reference behind.
        observer.onSubscribe(this);
        downstream.lazySet(observer);
        if (cancelled.get()) {
            downstream.lazySet(null);
        } else {
            drain();
        }
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }

        // missed holds the requests counted so far; subtracting it ends the loop only if no new
        // drain call came in meanwhile. For example, two extra calls during a pass raise the
        // counter to 3, addAndGet(-1) leaves 2, and one more pass runs before addAndGet(-2)
        // reaches 0.
        int missed = 1;

        final SpscQueue q = queue;
        Observer observer = (Observer) downstream.get();

        for (;;) {
            if (observer != null) {
                for (;;) {

                    boolean d = done;
                    Object v = q.poll();
                    boolean empty = v == null;

                    if (cancelled.get()) {
                        q.clear();
                        downstream.lazySet(null);

                        // Detach from the parent; the upstream is disposed once no groups remain.
                        if ((subscribed.get() & 2) == 0) {
                            Object groupKey = key == null ? GroupingObserver.NULL_KEY : key;
                            parent.groups.remove(groupKey);
                            if (parent.decrementAndGet() == 0) {
                                parent.upstream.dispose();
                            }
                        }
                        return;
                    }

                    if (d) {
                        Throwable error1 = error;

                        if (error1 != null) {
                            // Buffered values are dropped on error, so onError arrives without
                            // them.
                            q.clear();

                            downstream.lazySet(null);
                            observer.onError(error1);
                            return;
                        }

                        if (empty) {
                            downstream.lazySet(null);
                            observer.onComplete();
                            return;
                        }
                    }

                    if (empty) {
                        break;
                    }

                    observer.onNext(v);
                }

            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
            else if (observer == null) {
                observer = (Observer) downstream.get();
            }
        }
    }
}
