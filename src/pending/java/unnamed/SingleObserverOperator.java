/*
 * Single-value observer that acts as one of nine operators, chosen by the kind code, between a
 * downstream and an upstream object. Depending on kind, each callback forwards to one of the two
 * objects, runs a side effect first, maps the value, or turns an error into a value. onSubscribe
 * either forwards the subscription or stores it in a reference through SubscriptionHelper. Both
 * fields are cast per branch, so kind and field types must agree.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverOperator implements SingleObserver {
    public final int kind;
    public final Object downstream;
    public final Object upstream;
    @Override
    public final void onError(Throwable th) {
        // Kinds 0, 2 and 6 send events to upstream, all others to downstream.
        switch (this.kind) {
            case 0:
                ((ResultObserver) this.upstream).onError(th);
                return;
            case 1:
                ((SingleObserver) this.downstream).onError(th);
                return;
            case 2:
                ((SingleObserver) this.upstream).onError(th);
                return;
            case 3:
                // The error consumer runs before delivery; if it throws, the downstream receives a
                // CombinedException of the original error and the new one instead.
                try {
                    ((MappedChain) this.upstream).consumer.accept(th);
                } catch (Throwable e) {
                    // Combining happens only when ErrorHandler.throwIfFatal returns normally.
                    ErrorHandler.throwIfFatal(e);
                    th = new CombinedException(th, e);
                }
                ((SingleObserver) this.downstream).onError(th);
                return;
            case 4:
                ((SingleObserver) this.downstream).onError(th);
                return;
            case 5:
                // Kind 5 runs the same action on error as on success, combining any failure it
                // throws with the original error.
                try {
                    ((Function3) ((ActionHolder) this.upstream).action).run();
                } catch (Throwable e) {
                    ErrorHandler.throwIfFatal(e);
                    th = new CombinedException(th, e);
                }
                ((SingleObserver) this.downstream).onError(th);
                return;
            case 6:
                ((SingleObserver) this.upstream).onError(th);
                return;
            case 7:
                ((SingleObserver) this.downstream).onError(th);
                return;
            default:
                // Default kind tries to recover: the resume function's result becomes a success,
                // its own failure is combined with the original, and a null result becomes a
                // NullPointerException whose cause is the original error.
                OnErrorReturnSingle errorReturn = (OnErrorReturnSingle) this.upstream;
                SingleObserver singleObserver = (SingleObserver) this.downstream;
                Object apply;
                try {
                    apply = errorReturn.resumeFunction.apply(th);
                } catch (Throwable th2) {
                    ErrorHandler.throwIfFatal(th2);
                    singleObserver.onError(new CombinedException(th, th2));
                    return;
                }
                if (apply == null) {
                    NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                    nullPointerException.initCause(th);
                    singleObserver.onError(nullPointerException);
                    return;
                }
                // Only a non-null resume value reaches onSuccess, so each path here makes exactly
                // one downstream call.
                singleObserver.onSuccess(apply);
                return;
        }
    }
    @Override
    public final void onSubscribe(Subscription2 subscription2) {
        // Kinds 0, 2 and 6 store the subscription once in the downstream reference, kind 1
        // replaces it in the upstream container, and the rest forward it downstream.
        switch (this.kind) {
            case 0:
                SubscriptionHelper.setOnce((SubscriptionReference) this.downstream, subscription2);
                return;
            case 1:
                SubscriptionHelper.replace((SubscriptionContainer) this.upstream, subscription2);
                return;
            case 2:
                SubscriptionHelper.setOnce((AtomicReference) this.downstream, subscription2);
                return;
            case 3:
                ((SingleObserver) this.downstream).onSubscribe(subscription2);
                return;
            case 4:
                ((SingleObserver) this.downstream).onSubscribe(subscription2);
                return;
            case 5:
                ((SingleObserver) this.downstream).onSubscribe(subscription2);
                return;
            case 6:
                SubscriptionHelper.setOnce((SingleSubscriptionReference) this.downstream, subscription2);
                return;
            case 7:
                ((SingleObserver) this.downstream).onSubscribe(subscription2);
                return;
            default:
                ((SingleObserver) this.downstream).onSubscribe(subscription2);
                return;
        }
    }
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((ResultObserver) this.upstream).onSuccess(obj);
                return;
            case 1:
                ((SingleObserver) this.downstream).onSuccess(obj);
                return;
            case 2:
                ((SingleObserver) this.upstream).onSuccess(obj);
                return;
            case 3:
                ((SingleObserver) this.downstream).onSuccess(obj);
                return;
            case 4:
                // Kind 4 lets the consumer see the value first; if it throws, the downstream gets
                // that error and no success.
                SingleObserver singleObserver = (SingleObserver) this.downstream;
                try {
                    ((MappedChain) this.upstream).consumer.accept(obj);
                } catch (Throwable e) {
                    ErrorHandler.throwIfFatal(e);
                    singleObserver.onError(e);
                    return;
                }
                singleObserver.onSuccess(obj);
                return;
            case 5:
                // If the action throws, the value is dropped and only the error goes on.
                SingleObserver singleObserver2 = (SingleObserver) this.downstream;
                try {
                    ((Function3) ((ActionHolder) this.upstream).action).run();
                } catch (Throwable e) {
                    ErrorHandler.throwIfFatal(e);
                    singleObserver2.onError(e);
                    return;
                }
                singleObserver2.onSuccess(obj);
                return;
            case 6:
                ((SingleObserver) this.upstream).onSuccess(obj);
                return;
            case 7:
                // A thrown mapper or a null result, caught as requireNonNull's
                // NullPointerException, goes through this object's onError, which for kind 7
                // forwards to downstream.
                Object apply;
                try {
                    apply = ((Function2) this.upstream).apply(obj);
                    Objects.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (Throwable e) {
                    ErrorHandler.throwIfFatal(e);
                    onError(e);
                    return;
                }
                ((SingleObserver) this.downstream).onSuccess(apply);
                return;
            default:
                ((SingleObserver) this.downstream).onSuccess(obj);
                return;
        }
    }
    /**
     * Arguments here are kind, downstream, upstream in that order.
     */
    public SingleObserverOperator(int i, Object obj, Object obj2) {
        this.kind = i;
        this.downstream = obj;
        this.upstream = obj2;
    }
    /**
     * This form takes upstream first and kind last, so swapping constructors swaps the two fields.
     */
    public SingleObserverOperator(Observable4 observable4, SingleObserver singleObserver, int i) {
        this.kind = i;
        this.upstream = observable4;
        this.downstream = singleObserver;
    }
}
