/*
 * Wraps a SingleObserver so it can travel as one payload object and then be given the requested
 * result.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Payload of a request action: the observer that is to receive the requested result.
 */
public final class ObserverHolder {
    public final SingleObserver observer;

    public ObserverHolder(SingleObserver observer) {
        this.observer = observer;
    }
}
