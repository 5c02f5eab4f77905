/*
 * Combines one value from each of several inner sources into one downstream item through the
 * zipper, and emits nothing until every slot of values is filled. The inherited AtomicInteger
 * counts pending drain requests: only the caller that raises it from zero runs the loop, and later
 * callers only increment it so the loop goes round again. Inner subscribers queue items and set
 * done and error, drain polls them, and cancel stops them all.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends AtomicInteger implements Subscription2 {
    private static final long serialVersionUID = 2983708048395377667L;
    public volatile boolean cancelled;
    public final Disposable downstream;
    public final Zipper zipper;
    public final ZipInnerSubscriber[] subscribers;
    /**
     * One slot per source for the current round; null means still waiting, so a source can never
     * supply a null value.
     */
    public final Object[] values;

    public ZipCoordinator(Disposable downstream, Zipper zipper, int count) {
        this.downstream = downstream;
        this.zipper = zipper;
        this.subscribers = new ZipInnerSubscriber[count];
        this.values = new Object[count];
    }

    /**
     * Does not set cancelled itself; every caller below sets it first when needed, so a later
     * drain cannot emit.
     */
    public final void cancelAndClear() {
        ZipInnerSubscriber[] subscribers = this.subscribers;
        for (ZipInnerSubscriber subscriber : subscribers) {
            subscriber.queue.clear();
        }
        for (ZipInnerSubscriber subscriber : subscribers) {
            SubscriptionHelper.cancel(subscriber.subscription);
        }
    }

    @Override
    public final void cancel() {
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        for (ZipInnerSubscriber subscriber : this.subscribers) {
            SubscriptionHelper.cancel(subscriber.subscription);
        }
        // Queues are cleared here only if no drain is running; a running drain sees cancelled on
        // its next poll and clears them itself.
        if (getAndIncrement() == 0) {
            for (ZipInnerSubscriber subscriber : this.subscribers) {
                subscriber.queue.clear();
            }
        }
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        ZipInnerSubscriber[] subscribers = this.subscribers;
        Disposable downstream = this.downstream;
        Object[] values = this.values;
        int missed = 1;
        while (true) {
            int index = 0;
            int emptyCount = 0;
            for (ZipInnerSubscriber subscriber : subscribers) {
                if (values[index] == null) {
                    // done is read before polling, so done with an empty poll means the source has
                    // nothing more to deliver.
                    boolean done = subscriber.done;
                    Object value = subscriber.queue.poll();
                    boolean empty = value == null;
                    if (this.cancelled) {
                        cancelAndClear();
                        return;
                    }
                    if (done) {
                        Throwable error = subscriber.error;
                        if (error != null) {
                            this.cancelled = true;
                            cancelAndClear();
                            downstream.onError(error);
                            return;
                        }
                        // A finished, empty source can never fill its slot, so the zip completes
                        // even if other sources still have values.
                        if (empty) {
                            this.cancelled = true;
                            cancelAndClear();
                            downstream.onComplete();
                            return;
                        }
                    }
                    if (empty) {
                        emptyCount++;
                    } else {
                        values[index] = value;
                    }
                } else if (subscriber.done) {
                    Throwable error = subscriber.error;
                    if (error != null) {
                        this.cancelled = true;
                        cancelAndClear();
                        downstream.onError(error);
                        return;
                    }
                }
                index++;
            }
            if (emptyCount != 0) {
                // Subtracts the requests handled; for example missed 1 with two more drain calls
                // gives a counter of 3, so this returns 2 and the loop repeats instead of exiting.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                Object result;
                try {
                    // The zipper gets a copy because values is cleared for the next round right
                    // after the item is sent.
                    result = this.zipper.apply(values.clone());
                    Objects.requireNonNull(result, "The zipper returned a null value");
                } catch (Throwable ex) {
                    ErrorHandler.throwIfFatal(ex);
                    cancelAndClear();
                    downstream.onError(ex);
                    return;
                }
                downstream.onNext(result);
                // Emptying every slot makes the next round wait for a fresh value from each
                // source.
                Arrays.fill(values, (Object) null);
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }
}
