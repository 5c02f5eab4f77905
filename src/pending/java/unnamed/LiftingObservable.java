/*
 * A Flow whose subscription behaviour is chosen by kind. Kinds 0 and 1 wrap the incoming observer,
 * in a FilterObserver with a Transformer or a MapObserver with a Scheduler, and subscribe that
 * wrapper to a LiftingObservable source. Kind 2 gives a ResultObserver to the observer first, then
 * applies the Transformer to it and puts the returned subscription into the parent's
 * SequentialDisposable. Any other kind hands an ObserverHandler to the observer and then
 * subscribes it to a SourceObservable.
 */
package unnamed;

public final class LiftingObservable extends Flow {
    public final int kind;
    public final Object source;
    public final Object onLift;

    public LiftingObservable(int kind, Object source, Object onLift) {
        this.kind = kind;
        this.source = source;
        this.onLift = onLift;
    }

    @Override
    public final void subscribeActual(Downstream observer) {
        switch (this.kind) {
            case 0: {
                FilterObserver filterObserver = new FilterObserver(observer, (Transformer) this.onLift);
                ((LiftingObservable) this.source).subscribe(filterObserver);
                return;
            }
            case 1: {
                MapObserver mapObserver = new MapObserver(observer, (Scheduler) this.onLift);
                ((LiftingObservable) this.source).subscribe(mapObserver);
                return;
            }
            case 2: {
                ResultObserver parent2 = new ResultObserver(observer, (Flow) this.source);
                // The observer gets its subscription before the transformer runs, so it can
                // dispose through parent2 from the start.
                observer.onSubscribe(parent2);
                Subscription2 tmpOutputHandler = ((Transformer) this.onLift).apply(parent2);
                SequentialDisposable sequentialDisposable = parent2.disposable;
                sequentialDisposable.getClass();
                SubscriptionHelper.replace(sequentialDisposable, tmpOutputHandler);
                return;
            }
            default: {
                ObserverHandler parent22 = new ObserverHandler(observer, (MultiCallback) this.onLift);
                observer.onSubscribe(parent22);
                ((SourceObservable) this.source).subscribe(parent22);
                return;
            }
        }
    }
}
