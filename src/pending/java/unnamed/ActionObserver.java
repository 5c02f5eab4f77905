/*
 * Observer that runs one action for each element and another on completion, keeping the upstream
 * subscription and any extra subscriptions in one composite that is disposed when the stream ends.
 * The constructor fills the composite under its lock and checks the disposed flag again inside it.
 * onSubscribe adds the upstream subscription; onError and onComplete dispose the composite after
 * their own handling. Exceptions from either action go to CallbackErrors instead of being thrown.
 */
package unnamed;

import java.util.Objects;

public final class ActionObserver implements Disposable {
    public final SimpleAction onNextAction;
    public final SimpleAction onCompleteAction;
    public final CompositeDisposable disposables;

    public ActionObserver(SimpleAction onNext, SimpleAction onCompleteAction, Subscription2... disposables) {
        this.onNextAction = onNext;
        this.onCompleteAction = onCompleteAction;
        var cd = new CompositeDisposable();
        this.disposables = cd;
        Subscription2[] onDelegate = disposables;
        int o = 0;
        var bl = cd.disposed;
        if (!bl) {
            synchronized (cd) {
                if (!cd.disposed) {
                    ResourceSet value = cd.resources;
                    if (value == null) {
                        // The set is sized one past the array length, so two extra subscriptions
                        // give capacity 3; the extra slot matches the one onSubscribe adds.
                        value = new ResourceSet(onDelegate.length + 1);
                        cd.resources = value;
                    }
                    final var ootb = onDelegate.length;
                    while (o < ootb) {
                        final var item = onDelegate[o];
                        // A null entry throws while the lock is held, after the entries before it
                        // have been added.
                        Objects.requireNonNull(item, "A Disposable in the disposables array is null");
                        value.add(item);
                        ++o;
                    }
                    return;
                }
            }
        }
        // Already disposed: dispose the given items right away
        final var ootb = onDelegate.length;
        while (o < ootb) {
            onDelegate[o].dispose();
            ++o;
        }
    }

    @Override
    public final void onSubscribe(Subscription2 subscription) {
        try {
            this.disposables.add(subscription);
        } catch (Exception e) {
            CallbackErrors.handle(e);
        }
    }

    @Override
    public final void onNext(Object o) {
        try {
            this.onNextAction.run();
        } catch (Throwable e) {
            CallbackErrors.handle(e);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is reported first, then the composite is disposed.
        CallbackErrors.handle(throwable);
        var cd = this.disposables;
        if (!cd.disposed) {
            cd.dispose();
        }
    }

    @Override
    public final void onComplete() {
        try {
            this.onCompleteAction.run();
        } catch (Throwable e) {
            CallbackErrors.handle(e);
        }
        var cd = this.disposables;
        // The flag check avoids disposing a composite a second time.
        if (!cd.disposed) {
            cd.dispose();
        }
    }
}
