/*
 * Lets a completion-only observer follow a single-value source: subscription and error pass
 * straight through, while a success drops its value and signals onComplete.
 */
package unnamed;

public final class CompletableObserverAdapter implements SingleObserver
{
    public final Downstream observer;

    public CompletableObserverAdapter(final Downstream observer) {
        this.observer = observer;
    }

    @Override
    public final void onSubscribe(final Subscription2 subscription2) {
        observer.onSubscribe(subscription2);
    }

    @Override
    public final void onError(final Throwable t) {
        observer.onError(t);
    }

    @Override
    public final void onSuccess(final Object o) {
        observer.onComplete();
    }
}
