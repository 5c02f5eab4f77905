/*
 * Consumer run when a product page request succeeds: it logs the page number and query of its
 * ProductPageRequest, then clears the main screen's loading state. The loaded products themselves
 * are not used here.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import pribedor.carrot.activity.MainActivity;

/**
 * Runs when a page of the product list has arrived: the main screen's pending loading indicator
 * is taken down.
 */
public final class ProductPageCallback implements Consumer<Object> {
    public final MainActivity activity;
    public final ProductPageRequest request;

    public ProductPageCallback(MainActivity activity, ProductPageRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void accept(Object products) {
        Logger2.debug("product page %d of %s: loaded", request.page, request.query);
        activity.clearLoading();
    }
}
