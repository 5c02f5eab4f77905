/*
 * Sits between an upstream subscription and a downstream observer. It hands itself to the
 * downstream as the subscription and forwards completion and errors. onNext values are not passed
 * on, and dispose and isDisposed go to the upstream.
 */
package unnamed;

public final class SubscriberForwarder implements Disposable, Subscription2 {

    public Subscription2 upstream;

    public final Disposable downstream;

    public SubscriberForwarder(Disposable downstream) {
        this.downstream = downstream;
    }

    @Override // unnamed.Disposable
    public final void onSubscribe(Subscription2 subscription2) {
        this.upstream = subscription2;
        this.downstream.onSubscribe(this);
    }

    @Override // unnamed.Subscription2
    public final void dispose() {
        // upstream is set only in onSubscribe, so calling dispose or isDisposed before then fails
        // with NullPointerException.
        this.upstream.dispose();
    }

    @Override // unnamed.Subscription2
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // unnamed.Disposable
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // unnamed.Disposable
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // unnamed.Disposable
    public final void onNext(Object obj) {
    }
}
