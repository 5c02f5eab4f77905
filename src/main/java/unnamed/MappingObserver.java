/*
 * Collects every item from an upstream Observable into a caller-supplied Map and hands the
 * finished map downstream on completion. Each item is cast to BasketDetailItem; its unit price is
 * the key and the mapper's result is the value. kind chooses the downstream: 0 is an Observer, any
 * other value is a SingleObserver. This object is passed downstream as the Disposable and forwards
 * dispose to the upstream. The done flag blocks any event that arrives after termination.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Map;

import pribedor.carrot.network.rest.model.order.BasketDetailItem;

public final class MappingObserver implements Observer<Object>, Disposable {

    /**
     * 0 sends one onNext followed by onComplete to an Observer; any other value sends onSuccess to
     * a SingleObserver.
     */
    public final int kind;
    /**
     * The caller's map, filled in place; this same instance is what goes downstream.
     */
    public final Object collection;
    public Disposable upstreamDisposable;
    /**
     * Set by the first terminal event. After that, items are ignored and further errors go to
     * RxJavaPlugins instead of downstream.
     */
    public boolean done;
    public final Object downstream;
    /**
     * Produces each map value; the key comes from the item's unit price, not from this function.
     */
    public final Function<Object, Object> mapper;

    public MappingObserver(Object downstream, Object collection, Function<Object, Object> taskCallback, int n) {
        this.kind = n;
        this.downstream = downstream;
        this.mapper = taskCallback;
        this.collection = collection;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int n = this.kind;
        if (n != 0) {
            // Only the first upstream is accepted; DisposableHelper.validate turns down a second subscription.
            if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
                this.upstreamDisposable = disposable;
                ((SingleObserver) this.downstream).onSubscribe(this);
            }
            return;
        }
        // Same single-subscription check for the Observer kind. Because the downstream receives
        // this object, its dispose calls reach the upstream.
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            ((Observer) this.downstream).onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // Both kinds forward to the upstream Disposable, which is set only in onSubscribe, so
        // onSubscribe must have run before dispose or isDisposed.
        int n = this.kind;
        if (n != 0) {
            this.upstreamDisposable.dispose();
            return;
        }
        this.upstreamDisposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        int n = this.kind;
        if (n == 0) {
            return this.upstreamDisposable.isDisposed();
        }
        return this.upstreamDisposable.isDisposed();
    }

    @Override
    public final void onComplete() {
        int n = this.kind;
        if (n != 0) {
            if (this.done) {
                return;
            }
            this.done = true;
            // The map is emitted even when no item arrived, so an empty upstream yields an empty
            // map.
            Object result = this.collection;
            ((SingleObserver) this.downstream).onSuccess(result);
            return;
        }
        if (this.done) {
            return;
        }
        this.done = true;
        // The Observer kind receives the whole map as a single onNext, then completion.
        Object result = this.collection;
        Observer observer = (Observer) this.downstream;
        observer.onNext(result);
        observer.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        int n = this.kind;
        if (n != 0) {
            if (this.done) {
                // A second terminal signal cannot go downstream, so it is reported to the global
                // RxJava error handler.
                RxJavaPlugins.onError(th);
                return;
            } else {
                this.done = true;
                ((SingleObserver) this.downstream).onError(th);
                return;
            }
        }
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        } else {
            this.done = true;
            ((Observer) this.downstream).onError(th);
            return;
        }
    }

    @Override
    public final void onNext(Object t) {
        int n = this.kind;
        if (n != 0) {
            boolean done = this.done;
            if (!done) {
                // A failed BasketDetailItem cast or a mapper exception is caught here. Fatal
                // errors are rethrown; anything else cancels the upstream and terminates
                // downstream once.
                try {
                    // Items with equal unit prices overwrite each other. Two items priced 5 leave
                    // one entry, holding the mapper result for the later item.
                    Function<Object, Object> taskCallback = this.mapper;
                    ((Map) this.collection).put(((BasketDetailItem) t).getUnitPrice(), taskCallback.apply(t));
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // Disposing before onError stops further items. onError then sets done, so any
                    // item already in flight is ignored.
                    this.upstreamDisposable.dispose();
                    onError(th);
                }
            }
            return;
        }
        // The Observer kind accumulates exactly as the Single kind does.
        if (!this.done) {
            try {
                Function<Object, Object> taskCallback = this.mapper;
                ((Map) this.collection).put(((BasketDetailItem) t).getUnitPrice(), taskCallback.apply(t));
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                this.upstreamDisposable.dispose();
                onError(th2);
            }
        }
    }
}
