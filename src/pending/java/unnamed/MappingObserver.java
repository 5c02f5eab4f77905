package unnamed;

import java.util.Map;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;

/**
 * Puts each item into a map keyed by unit price and emits the map once on completion: kind 0 as
 * onNext then onComplete, other kinds as a single success.
 */
public final class MappingObserver implements Yj0, lB {

    public final int kind;
    public final Object collection;
    public lB upstreamDisposable;
    public boolean done;
    public final Object downstream;
    public final TaskCallback mapper;

    public MappingObserver(Object downstream, Object collection, TaskCallback taskCallback, int n) {
        this.kind = n;
        this.downstream = downstream;
        this.mapper = taskCallback;
        this.collection = collection;
    }

    @Override
    public final void a(lB disposable) {
        int n = this.kind;
        if (n != 0) {
            // Only the first upstream is accepted; pB.g turns down a second subscription.
            if (pB.g(this.upstreamDisposable, disposable)) {
                this.upstreamDisposable = disposable;
                ((VH0) this.downstream).a(this);
            }
            return;
        }
        if (pB.g(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            ((Yj0) this.downstream).a(this);
        }
    }

    @Override
    public final void b() {
        int n = this.kind;
        if (n != 0) {
            this.upstreamDisposable.b();
            return;
        }
        this.upstreamDisposable.b();
    }

    @Override
    public final boolean e() {
        int n = this.kind;
        if (n == 0) {
            return this.upstreamDisposable.e();
        }
        return this.upstreamDisposable.e();
    }

    @Override
    public final void onComplete() {
        int n = this.kind;
        if (n != 0) {
            // The done flag makes sure only one terminal signal goes downstream.
            if (this.done) {
                return;
            }
            this.done = true;
            Object result = this.collection;
            ((VH0) this.downstream).onSuccess(result);
            return;
        }
        if (this.done) {
            return;
        }
        this.done = true;
        Object result = this.collection;
        Yj0 observer = (Yj0) this.downstream;
        observer.onNext(result);
        observer.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        int n = this.kind;
        if (n != 0) {
            if (this.done) {
                // Errors after termination go to the global handler, not downstream.
                kf.w(th);
                return;
            } else {
                this.done = true;
                ((VH0) this.downstream).onError(th);
                return;
            }
        }
        if (this.done) {
            kf.w(th);
            return;
        } else {
            this.done = true;
            ((Yj0) this.downstream).onError(th);
            return;
        }
    }

    @Override
    public final void onNext(Object t) {
        int n = this.kind;
        if (n != 0) {
            boolean done = this.done;
            if (!done) {
                try {
                    TaskCallback taskCallback = this.mapper;
                    ((Map) this.collection).put(((BasketDetailItem) t).getUnitPrice(), ((Eb0) taskCallback.b).apply(t));
                } catch (Throwable th) {
                    // A mapping failure cancels upstream first, then ends the stream with the
                    // error.
                    sa0.T(th);
                    this.upstreamDisposable.b();
                    onError(th);
                }
            }
            return;
        }
        if (!this.done) {
            try {
                TaskCallback taskCallback = this.mapper;
                ((Map) this.collection).put(((BasketDetailItem) t).getUnitPrice(), ((Eb0) taskCallback.b).apply(t));
            } catch (Throwable th2) {
                sa0.T(th2);
                this.upstreamDisposable.b();
                onError(th2);
            }
        }
    }
}
