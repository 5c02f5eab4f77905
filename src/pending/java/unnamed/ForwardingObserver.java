/*
 * Passes every stream signal straight to a downstream observer and acts as that downstream's
 * disposable handle, so disposing it reaches the upstream subscription.
 */
package unnamed;

public final class ForwardingObserver implements StreamObserver, DisposableHandle {
    public final StreamObserver downstream;
    public DisposableHandle upstream;

    public ForwardingObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(DisposableHandle subscription) {
        // The subscription is stored and announced downstream only when DisposableChecks.validate
        // accepts it against the current one.
        if (DisposableChecks.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // onSubscribe must have run first, because upstream is null until then.
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }
}
