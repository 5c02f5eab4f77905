/*
 * Merges the refresh listener with an Observer. The default onSubscribe drops the Disposable, so
 * implementers supply only onRefresh, onNext, onError and onComplete.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A pull-to-refresh list that is also the observer of the loads it asks for: onNext gets the
 * rows, onError the failure, onComplete ends the refresh.
 */
public interface RefreshingObserver extends SwipeRefreshLayout.OnRefreshListener, Observer<Object> {
    @Override
    default void onSubscribe(Disposable d) {
    }
}
