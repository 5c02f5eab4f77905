package unnamed;

/**
 * Receives the pages of a product list request: each page's products (onNext), then the end of
 * the request (onComplete), or its failure (onError).
 */
public interface ResultObserver {
    void onNext(Object page);

    void onComplete();

    void onError(Throwable throwable);
}
