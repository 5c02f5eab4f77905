/*
 * Two required end signals plus an optional item signal whose default does nothing, so only
 * item-delivering requests need to override onNext.
 */
package unnamed;

/**
 * Receives the end of an operation: onComplete when it finished, onError when it failed (and,
 * for a request that delivers items, each item through onNext).
 */
public interface ResultObserver {
    void onComplete();

    void onError(Throwable e);

    /**
     * One item of the operation's result (e.g. a page of products); observers that only follow
     * the end ignore it.
     */
    default void onNext(Object page) {
    }
}
