/*
 * Turns a sheet's pick into a Maybe backed by a MaybeSubject. The sheet calls onSuccess or
 * onComplete. Because the subject caches its terminal signal, subscribers that arrive before or
 * after the answer all get the same outcome.
 */
package unnamed;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.subjects.MaybeSubject;

/**
 * The answer of a selection sheet as a Maybe: the row the user picked (onSuccess), or nothing
 * when the sheet is dismissed without a pick (onComplete). Only the first answer counts.
 */
public final class ItemStore extends Maybe<Object> {
    public final MaybeSubject<Object> subject = MaybeSubject.create();

    public final void onSuccess(Object item) {
        subject.onSuccess(item);
    }

    public final void onComplete() {
        subject.onComplete();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        subject.subscribe(observer);
    }
}
