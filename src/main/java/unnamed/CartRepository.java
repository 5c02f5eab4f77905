package unnamed;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import pribedor.carrot.network.rest.model.cart.CartRequestBodyItem;
import pribedor.carrot.network.rest.model.cart.CartResponse;
import pribedor.carrot.network.rest.model.common.RestResponse;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class CartRepository {
    public final OrderApi api;

    public CartRepository(OrderApi api) {
        this.api = api;
    }

    /**
     * Prices the device's cart lines (by product id) at the local office and opens a pickup for
     * them.
     */
    public final Single<RestResponse<CartResponse>> requestPickup(Long localOfficeSeq, Map<Long, CartRequestBodyItem> carts) {
        return api.requestPickup(localOfficeSeq, carts);
    }
}
