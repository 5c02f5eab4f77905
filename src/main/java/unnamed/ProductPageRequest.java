/*
 * Describes one product page load and adapts its outcome to a ResultObserver. The inner
 * SingleObserver forwards a success as onNext followed by onComplete, and a failure as onError, so
 * the requester sees a stream of one item.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One page of a category's product list to load (posted as REQUEST_PRODUCT_LIST): the category
 * code as the query, the page (counted from 0; the requester gives the offset of its first row)
 * and its size, and whether it adds to a shown list (isLoadMore: no loading step before it). The
 * loaded page goes to the requester through observer.
 */
public final class ProductPageRequest {
    public final ResultObserver requester;
    public final String query;
    public final boolean isLoadMore;
    public final int page;
    public final int size;
    public final SingleObserver<Object> observer;

    public ProductPageRequest(final ResultObserver requester, String query, Boolean isLoadMore, Integer offset, int size) {
        this.requester = requester;
        this.query = query;
        this.isLoadMore = isLoadMore;
        // The offset becomes a page by integer division: offset 40 with size 20 gives page 2, and
        // offset 45 also gives 2. A size of 0 throws ArithmeticException.
        this.page = offset / size;
        this.size = size;
        this.observer = new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object products) {
                requester.onNext(products);
                requester.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                requester.onError(e);
            }
        };
    }
}
