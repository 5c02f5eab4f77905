/*
 * Sits between an upstream Subscription2 and a Downstream: on subscription it stores the upstream
 * and hands itself downstream as the handle. It forwards disposal, completion and errors, and
 * discards every item passed to onNext.
 */
package unnamed;

public final class SubscriberAdapter implements Disposable, Subscription2 {
    public final Downstream downstream;
    public Subscription2 upstream;

    @Override
    public final void onNext(Object o) {
    }

    public SubscriberAdapter(Downstream downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        this.upstream = s;
        this.downstream.onSubscribe(this);
    }

    @Override
    public final void dispose() {
        // Requires onSubscribe to have run first; until then upstream is null.
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
