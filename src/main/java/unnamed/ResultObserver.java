package unnamed;

/**
 * Receives the end of an operation: onComplete when it finished, onError when it failed.
 */
public interface ResultObserver {
    void onComplete();

    void onError(Throwable e);
}
