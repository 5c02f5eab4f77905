/*
 * Passes at most the first element from upstream to a downstream observer, then disposes upstream
 * and completes. If upstream completes with no element, it completes downstream or, when
 * errorOnEmpty is set, signals NoSuchElementException instead. The done flag lets at most one
 * terminal signal reach downstream; errors arriving after it is set go to PluginHooks.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FirstElementObserver implements Disposable, Subscription2 {
    public Subscription2 upstream;
    public long count;
    public boolean done;
    public final Disposable downstream;
    public final boolean errorOnEmpty;


    public FirstElementObserver(Disposable downstream, boolean errorOnEmpty)
    {
        this.downstream = downstream;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public final void onSubscribe(Subscription2 d) {
        if (SubscriptionChecks.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this object instead of upstream, so its dispose and isDisposed
            // calls are forwarded to upstream.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (!done) {
            done = true;
            if (errorOnEmpty) {
                downstream.onError(new NoSuchElementException());
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            PluginHooks.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        // Only the first element is forwarded, then the stream completes
        long c = count;
        if (c == 0) {
            done = true;
            // Upstream is disposed before emitting, and done is already set, so a late onNext or
            // onComplete is ignored.
            upstream.dispose();
            downstream.onNext(t);
            downstream.onComplete();
            return;
        }

        count = c + 1;
    }

}
