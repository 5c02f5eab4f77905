/*
 * Immutable message object pairing a raw-typed Observer with the ProductItem it answers for,
 * handed to whoever serves the request.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;

/**
 * A request for a product's price options (REQUEST_PRODUCT_PRICE_OPTIONS): the options go to
 * result, target is the product item they are for.
 */
public final class IdRequest {
    public final Observer result;
    public final ProductItem target;

    public IdRequest(Observer result, ProductItem target) {
        this.result = result;
        this.target = target;
    }
}
